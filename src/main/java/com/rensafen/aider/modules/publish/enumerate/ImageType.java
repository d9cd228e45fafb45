package com.rensafen.aider.modules.publish.enumerate;

/**
 * 图片类型
 */
public enum ImageType {

    /** GIF */
    GIF,

    /** JPEG(JPG) */
    JPEG,

    /** RAW */
    RAW,

    /** PNG: A 透明通道 */
    PNG_A,

    /** PNG: 黑色背景透明 */
    PNG,

    /** WEBP: A 透明通道 */
    WEBP_A,

    /** WEBP */
    WEBP,

    /** 未知类型图片 */
    UNKNOWN;
}
