// Stand-in for the JMessage IM SDK's GetAvatarBitmapCallback (library not served): receives an avatar
// decoded from the user's avatar file, on the main thread.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {

    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
