// Stand-in for cn.jpush.im.api.BasicCallback (JMessage IM SDK, not served): the completion callback of
// the local chat service; gotResult runs on the main thread, code 0 means success.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
