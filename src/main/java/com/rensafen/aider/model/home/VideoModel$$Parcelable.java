/*
 * Wraps a VideoModel as a Parcelable. The static write and read share one order: identity key, url
 * from the FileModel superclass, cover, nullable size, format, nullable duration, then the local
 * File as a Serializable and the Uri as a Parcelable. The local file and Uri are excluded from
 * JSON in VideoModel but still travel here, so an unparceled video keeps its local source.
 */
package com.rensafen.aider.model.home;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class VideoModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.home.VideoModel>
{

  private com.rensafen.aider.model.home.VideoModel videoModel$$0;

  public VideoModel$$Parcelable(com.rensafen.aider.model.home.VideoModel model) {
    videoModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.home.VideoModel$$Parcelable.write(videoModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.home.VideoModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    // A known identity, null included, causes only its key to be written.
    if (identity != -1) { parcel.writeInt(identity); } else {
    // A new video: write a fresh key, then its fields.
    parcel.writeInt(identityMap.put(model));
    // url is declared on FileModel, and it travels here as well.
    parcel.writeString(model.getUrl());
    parcel.writeString(model.getCover());
    // Nullable size: -1 means null, otherwise 1 followed by the long.
    if (model.getSize() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getSize());
    }
    parcel.writeString(model.getFormat());
    // Duration uses the same marker but a double payload. For example, 12.5 is written as 1, then
    // 12.5.
    if (model.getDuration() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(model.getDuration());
    }
    // File is written through Java serialization; Uri is a Parcelable and is written in its own
    // format.
    parcel.writeSerializable(model.getData());
    parcel.writeParcelable(model.getUri(), flags);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.home.VideoModel getParcel() {
    return videoModel$$0;
  }

  public static com.rensafen.aider.model.home.VideoModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the stored video; a key that is still reserved signals an instance loop,
    // and read throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.home.VideoModel)identityMap.get(identity);
    }
    // Reserve a key and register the empty video before reading its fields.
    int key = identityMap.reserve();
    com.rensafen.aider.model.home.VideoModel model = new com.rensafen.aider.model.home.VideoModel();
    identityMap.put(key, model);
    model.setUrl(parcel.readString());
    model.setCover(parcel.readString());
    java.lang.Long size = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setSize(size);
    model.setFormat(parcel.readString());
    // A negative marker gives null; otherwise a double is read, matching the writeDouble call in
    // write.
    java.lang.Double duration = (parcel.readInt() < 0)
        ? null
        : parcel.readDouble();
    model.setDuration(duration);
    model.setData((java.io.File) parcel.readSerializable());
    // Uri's class loader is passed in so that its Parcelable creator can be found.
    model.setUri((android.net.Uri) parcel.readParcelable(android.net.Uri.class.getClassLoader()));
    com.rensafen.aider.model.home.VideoModel result = model;
    // Bind the parcel's identity key to this video for later references.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.home.VideoModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.home.VideoModel$$Parcelable>() {


    public com.rensafen.aider.model.home.VideoModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.rensafen.aider.model.home.VideoModel$$Parcelable(com.rensafen.aider.model.home.VideoModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.home.VideoModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.home.VideoModel$$Parcelable[size];
    }
  };

}
