/*
 * Models one service item of a publish form and passes it between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order: three strings, check as an
 * int, an image count (-1 for null) followed by each image's origUrl, the wrapped video, the file
 * list as a Serializable, then the Uri list. Any change to one side must be mirrored on the other
 * or every later field is read from the wrong position.
 */
package com.rensafen.aider.network.request.home;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.rensafen.aider.model.base.JsonExclude;
import com.rensafen.aider.model.home.VideoModel;
import com.rensafen.aider.other.utils.ParcelUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布服务的服务项
 * 整个列表转成 JSON 后作为 PublishOrderFormRequestBody 的 orderItemJson 提交; 本地图片文件与 Uri 不参与 JSON 转换。
 * 在界面间以 Parcelable 传递。
 */
public class PublishOrderFormItemRequestBody implements Parcelable {

    private String servCategory;        // 服务类别
    private String description;         // 服务描述
    private String specifiedPrice;      // 一口价
    private boolean check;              // 是否选中（只提交选中的服务项）
    private List<PublishOrderFormItemImage> orderFormItemImages;    // 上传后的图片
    private VideoModel orderFormItemVideo;                          // 上传后的视频

    @JsonExclude
    private transient ArrayList<File> fileuploads;      // 待上传的本地图片文件
    @JsonExclude
    private transient ArrayList<Uri> photoUris;         // 本地图片Uri（与 fileuploads 一一对应）

    /**
     * Used when items are built in code; every list starts null.
     */
    public PublishOrderFormItemRequestBody() {
    }

    /**
     * The cast is unchecked because readSerializable returns a plain Serializable and the element
     * type of the list cannot be checked at runtime.
     */
    @SuppressWarnings("unchecked")
    protected PublishOrderFormItemRequestBody(Parcel in) {
        servCategory = in.readString();
        description = in.readString();
        specifiedPrice = in.readString();
        // The parcel holds check as 1 for true and 0 for false.
        check = in.readInt() == 1;
        // A size of -1 means the list was null when written, so orderFormItemImages stays null,
        // while 0 gives an empty list; a written count of 2 reads two origUrl strings in order.
        int size = in.readInt();
        if (size >= 0) {
            orderFormItemImages = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                PublishOrderFormItemImage image = new PublishOrderFormItemImage();
                image.setOrigUrl(in.readString());
                orderFormItemImages.add(image);
            }
        }
        // The video comes back as the Parcelable that ParcelUtils.wrap produced in writeToParcel,
        // loaded with this class's loader; null marks an absent video.
        Parcelable video = in.readParcelable(getClass().getClassLoader());
        orderFormItemVideo = video == null ? null : ParcelUtils.unwrap(video);
        // Returns null when null was written.
        fileuploads = (ArrayList<File>) in.readSerializable();
        // createTypedArrayList returns null when writeTypedList was given null, so a null Uri list
        // stays null.
        photoUris = in.createTypedArrayList(Uri.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(servCategory);
        dest.writeString(description);
        dest.writeString(specifiedPrice);
        dest.writeInt(check ? 1 : 0);
        // The -1 sentinel lets the reader tell a null image list apart from an empty one.
        if (orderFormItemImages == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(orderFormItemImages.size());
            for (PublishOrderFormItemImage image : orderFormItemImages) {
                // Only origUrl is written for each image, the nested class's sole field.
                dest.writeString(image.getOrigUrl());
            }
        }
        // Wrapped here and unwrapped in the constructor; an absent video is written as a null
        // Parcelable.
        dest.writeParcelable(orderFormItemVideo == null ? null : ParcelUtils.wrap(orderFormItemVideo), flags);
        dest.writeSerializable(fileuploads);
        dest.writeTypedList(photoUris);
    }

    @Override
    public int describeContents() {
        // 0 because no field carries a file descriptor.
        return 0;
    }

    /**
     * Required by the Parcelable contract; newArray only allocates an array of nulls.
     */
    public static final Creator<PublishOrderFormItemRequestBody> CREATOR = new Creator<PublishOrderFormItemRequestBody>() {
        @Override
        public PublishOrderFormItemRequestBody createFromParcel(Parcel in) {
            return new PublishOrderFormItemRequestBody(in);
        }

        @Override
        public PublishOrderFormItemRequestBody[] newArray(int size) {
            return new PublishOrderFormItemRequestBody[size];
        }
    };

    public String getServCategory() {
        return servCategory;
    }

    public void setServCategory(String servCategory) {
        this.servCategory = servCategory;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpecifiedPrice() {
        return specifiedPrice;
    }

    public void setSpecifiedPrice(String specifiedPrice) {
        this.specifiedPrice = specifiedPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<PublishOrderFormItemImage> getOrderFormItemImages() {
        return orderFormItemImages;
    }

    public void setOrderFormItemImages(List<PublishOrderFormItemImage> orderFormItemImages) {
        this.orderFormItemImages = orderFormItemImages;
    }

    public VideoModel getOrderFormItemVideo() {
        return orderFormItemVideo;
    }

    public void setOrderFormItemVideo(VideoModel orderFormItemVideo) {
        this.orderFormItemVideo = orderFormItemVideo;
    }

    public ArrayList<File> getFileuploads() {
        return fileuploads;
    }

    public void setFileuploads(ArrayList<File> fileuploads) {
        this.fileuploads = fileuploads;
    }

    public ArrayList<Uri> getPhotoUris() {
        return photoUris;
    }

    public void setPhotoUris(ArrayList<Uri> photoUris) {
        this.photoUris = photoUris;
    }

    /**
     * 服务项图片
     */
    public static class PublishOrderFormItemImage {
        /**
         * The only field of an image, and all that the parcel carries for each one.
         */
        private String origUrl; // 原图

        public String getOrigUrl() {
            return origUrl;
        }

        public void setOrigUrl(String origUrl) {
            this.origUrl = origUrl;
        }
    }
}
