// Stand-in for the downloader's Extra (com.download.library is served by no registry here): what
// is known about one download, handed to each listener call.
package com.download.library;

import java.io.File;

public class Extra {
    String url;
    File file;
    long contentLength = -1;
    String mimetype;

    public String getUrl() {
        return url;
    }

    /** The file the download is written to; null until the server has answered. */
    public File getFile() {
        return file;
    }
}
