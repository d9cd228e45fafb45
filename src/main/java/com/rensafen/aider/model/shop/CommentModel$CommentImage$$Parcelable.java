/*
 * Converts a CommentModel.CommentImage into an Android Parcel and back. Its static write and read
 * are called by CommentModel$$Parcelable for each image with the comment's IdentityCollection, so
 * an image object present twice in one parcel is written once. writeToParcel and CREATOR use it
 * standalone with a new map. The payload is the identity int followed by the thumbnail and
 * original URL strings.
 */
package com.rensafen.aider.model.shop;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class CommentModel$CommentImage$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.shop.CommentModel.CommentImage>
{

  /**
   * Wrapped image; it may be null.
   */
  private com.rensafen.aider.model.shop.CommentModel.CommentImage commentImage$$0;

  public CommentModel$CommentImage$$Parcelable(com.rensafen.aider.model.shop.CommentModel.CommentImage model) {
    commentImage$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable.write(commentImage$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.shop.CommentModel.CommentImage model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    // For a new image, the identity comes first so read can tell it apart from a back-reference.
    parcel.writeInt(identityMap.put(model));
    // Strings need no presence flag because writeString records null itself.
    parcel.writeString(model.getThumbUrl());
    parcel.writeString(model.getOrigUrl());
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.shop.CommentModel.CommentImage getParcel() {
    return commentImage$$0;
  }

  public static com.rensafen.aider.model.shop.CommentModel.CommentImage read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // For an identity seen before, read returns that instance, or throws if it is still reserved.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.shop.CommentModel.CommentImage)identityMap.get(identity);
    }
    // Reserves a key and stores the empty image before filling it; the parcel's identity is mapped
    // after the fields are read.
    int key = identityMap.reserve();
    com.rensafen.aider.model.shop.CommentModel.CommentImage model = new com.rensafen.aider.model.shop.CommentModel.CommentImage();
    identityMap.put(key, model);
    // Thumbnail first, then original, matching write.
    model.setThumbUrl(parcel.readString());
    model.setOrigUrl(parcel.readString());
    com.rensafen.aider.model.shop.CommentModel.CommentImage result = model;
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable>() {


    public com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Standalone unparcel with its own identity map.
      return new com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable(com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable[size];
    }
  };

}
