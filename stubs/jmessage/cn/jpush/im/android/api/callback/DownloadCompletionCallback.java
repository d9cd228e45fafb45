// Stand-in for the JMessage IM SDK's DownloadCompletionCallback (library not served): hands over the
// file of a media message (files stay local in the in-process chat service).
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
