// Stand-in for TakePhoto's CompressConfig (com.jph.takephoto is served by no registry here),
// written from the app's callers (LFBaseTakePhotoActivity passes null to enableCompress): the
// compression settings; the stand-in does not compress, so it holds none.
package com.jph.takephoto.compress;

public class CompressConfig {
}
