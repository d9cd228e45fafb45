// Stand-in for the JMessage IM SDK's ContentType (library not served): kinds of message content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    image,
    voice,
    video,
    file,
    location,
    custom,
    eventNotification,
    prompt,
    unknown
}
