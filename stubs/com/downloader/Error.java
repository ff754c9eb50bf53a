// Stand-in for PRDownloader (com.mindorks.android:prdownloader): why a download failed.
package com.downloader;

public class Error {
    private final boolean serverError;
    private final Exception cause;

    public Error(boolean serverError, Exception cause) {
        this.serverError = serverError;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return (serverError ? "server error: " : "connection error: ") + cause;
    }
}
