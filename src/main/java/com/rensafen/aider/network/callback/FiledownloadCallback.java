/*
 * Listener for a file download's start, progress, completion with a path, and failure.
 */
package com.rensafen.aider.network.callback;

public interface FiledownloadCallback {

    void onStart();

    void onProgress(long progress, long max, boolean done);

    void onCompleted(String filePath);

    void onFailure(Throwable throwable);

}
