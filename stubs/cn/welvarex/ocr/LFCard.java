// Stand-in for the card/ID vendor SDK's result base class (the SDK is not served and runs a camera
// and native code): a plain serializable holder, written from the app's callers.
package cn.welvarex.ocr;

import java.io.Serializable;

public class LFCard implements Serializable {
}
