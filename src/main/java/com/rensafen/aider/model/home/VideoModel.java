/*
 * Video bean built on FileModel. The inherited url, the cover address, size, format and duration
 * are exchanged as JSON, while data and uri hold a local copy of the video. Parceler's BEAN
 * serialization copies all of these through getters and setters, including the transient local
 * fields.
 */
package com.rensafen.aider.model.home;

import android.net.Uri;
import com.rensafen.aider.model.base.FileModel;
import com.rensafen.aider.model.base.JsonExclude;
import java.io.File;
import org.parceler.Parcel;

/**
 * 视频（url 为视频地址, cover 为封面图地址）
 * 本地文件与 Uri 只在本地使用, 不参与 Json 转换
 */
@Parcel(Parcel.Serialization.BEAN)
public class VideoModel extends FileModel {

    private String cover; // 封面图地址
    private Long size; // 文件大小（字节）
    private String format; // 视频格式
    /**
     * Boxed Double, so an unknown duration stays null instead of becoming 0.
     */
    private Double duration; // 时长
    /**
     * transient keeps Java serialization of this object away from the file, and JsonExclude does
     * the same for JSON; parceling still carries it.
     */
    @JsonExclude
    private transient File data; // 本地视频文件
    @JsonExclude
    private transient Uri uri; // 本地视频Uri

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public File getData() {
        return data;
    }

    public void setData(File data) {
        this.data = data;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
