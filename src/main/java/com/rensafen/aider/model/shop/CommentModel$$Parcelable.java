/*
 * Serializes a CommentModel into an Android Parcel and rebuilds it. Nullable boxed fields carry a
 * presence flag and strings go through writeString. The nested user, order form and image list go
 * to their own parcel writers and readers with the same IdentityCollection. An object met twice,
 * such as one user across many comments, is therefore written once and read back as a single
 * instance. The entry points writeToParcel and CREATOR each begin with an empty identity map.
 */
package com.rensafen.aider.model.shop;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class CommentModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.shop.CommentModel>
{

  /**
   * Comment wrapped by this Parcelable; getParcel returns it.
   */
  private com.rensafen.aider.model.shop.CommentModel commentModel$$0;

  public CommentModel$$Parcelable(com.rensafen.aider.model.shop.CommentModel model) {
    commentModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.shop.CommentModel$$Parcelable.write(commentModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.shop.CommentModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    // Assigns and writes the identity of this first occurrence before any field.
    parcel.writeInt(identityMap.put(model));
    // The Long id is written as -1 when null, otherwise as 1 followed by the 8-byte long.
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    // A null user is handled by the nested writer, which then writes just an identity int.
    com.rensafen.aider.model.profile.UserModel$$Parcelable.write(model.getUser(), parcel, flags, identityMap);
    if (model.getTotalScore() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeFloat(model.getTotalScore());
    }
    parcel.writeString(model.getContent());
    parcel.writeString(model.getCreateTime());
    if (model.getIncognito() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // The Boolean is stored as an int after the presence flag, true as 1 and false as 0, so
      // incognito false gives the ints 1, 0.
      parcel.writeInt(model.getIncognito() ? 1 : 0);
    }
    parcel.writeString(model.getReply());
    // The order form goes through its own writer with the shared map, so the same order referenced
    // elsewhere is not written twice.
    com.rensafen.aider.model.service.OrderFormModel$$Parcelable.write(model.getOrderForm(), parcel, flags, identityMap);
    // -1 marks a null image list; otherwise the size is written, then each image through its
    // writer.
    if (model.getCommentImages() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getCommentImages().size());
      for (com.rensafen.aider.model.shop.CommentModel.CommentImage item : model.getCommentImages()) {
        com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable.write(item, parcel, flags, identityMap);
      }
    }
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.shop.CommentModel getParcel() {
    return commentModel$$0;
  }

  public static com.rensafen.aider.model.shop.CommentModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // For a known identity, read either returns the instance already rebuilt or, if it is still
    // reserved, fails on the reference loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.shop.CommentModel)identityMap.get(identity);
    }
    int key = identityMap.reserve();
    com.rensafen.aider.model.shop.CommentModel model = new com.rensafen.aider.model.shop.CommentModel();
    identityMap.put(key, model);
    // Each nullable read consumes the flag int first and the value only when the flag is
    // non-negative, mirroring write.
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    // Nested readers consume from the same parcel position, so these calls must stay in write
    // order.
    model.setUser(com.rensafen.aider.model.profile.UserModel$$Parcelable.read(parcel, identityMap));
    java.lang.Float totalScore = (parcel.readInt() < 0)
        ? null
        : parcel.readFloat();
    model.setTotalScore(totalScore);
    model.setContent(parcel.readString());
    model.setCreateTime(parcel.readString());
    java.lang.Boolean incognito = (parcel.readInt() < 0)
        ? null
        : (parcel.readInt() == 1);
    model.setIncognito(incognito);
    model.setReply(parcel.readString());
    model.setOrderForm(com.rensafen.aider.model.service.OrderFormModel$$Parcelable.read(parcel, identityMap));
    // A negative size restores null and zero gives an empty list; a size of 2 reads two
    // CommentImage entries.
    int commentImagesSize = parcel.readInt();
    java.util.ArrayList<com.rensafen.aider.model.shop.CommentModel.CommentImage> commentImages;
    if (commentImagesSize < 0) {
      commentImages = null;
    } else {
      commentImages = new java.util.ArrayList<com.rensafen.aider.model.shop.CommentModel.CommentImage>(commentImagesSize);
      for (int i = 0; i < commentImagesSize; i++) {
        commentImages.add(com.rensafen.aider.model.shop.CommentModel$CommentImage$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setCommentImages(commentImages);
    com.rensafen.aider.model.shop.CommentModel result = model;
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.shop.CommentModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.shop.CommentModel$$Parcelable>() {


    public com.rensafen.aider.model.shop.CommentModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh identity map per unparcel.
      return new com.rensafen.aider.model.shop.CommentModel$$Parcelable(com.rensafen.aider.model.shop.CommentModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.shop.CommentModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.shop.CommentModel$$Parcelable[size];
    }
  };

}
