// Stand-in for the JMessage IM SDK's GetUserInfoCallback (library not served): answers a user lookup
// of the local chat service, on the main thread.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);
}
