/*
 * Lists chat file kinds. getFileTypeByOrdinal maps an ordinal back to its constant and returns
 * image for any out-of-range value such as 7 or -1.
 */
package com.rensafen.aider.model.chat;

public enum IMFileType {
    image,          // 图片
    audio,          // 音频
    video,          // 视频
    document,       // 文档
    other;          // 其他文件

    public static IMFileType getFileTypeByOrdinal(int ordinal) {
        for (IMFileType fileType : IMFileType.values()) {
            if (fileType.ordinal() == ordinal) return fileType;
        }
        return IMFileType.image;
    }
}
