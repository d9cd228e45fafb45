/*
 * Writes a CommentDataModel page of shop comments into an Android Parcel and reads it back.
 * Besides its own counters and comment list, it carries the four paging ints inherited from
 * BaseModel. Each comment goes to CommentModel$$Parcelable with the same IdentityCollection, so a
 * user or order form shared by several comments is stored once and restored as one shared object.
 * writeToParcel and CREATOR start a new identity map for each top-level call.
 */
package com.rensafen.aider.model.shop;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class CommentDataModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.shop.CommentDataModel>
{

  /**
   * Wrapped page, returned by getParcel.
   */
  private com.rensafen.aider.model.shop.CommentDataModel commentDataModel$$0;

  public CommentDataModel$$Parcelable(com.rensafen.aider.model.shop.CommentDataModel model) {
    commentDataModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.shop.CommentDataModel$$Parcelable.write(commentDataModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.shop.CommentDataModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    // The identity of this new instance precedes its fields so read can register it.
    parcel.writeInt(identityMap.put(model));
    // The paging values come from BaseModel; they are primitive ints, so they are written
    // unconditionally with no null flag.
    parcel.writeInt(model.getPage());
    parcel.writeInt(model.getTotalPages());
    parcel.writeInt(model.getTotalPage());
    parcel.writeInt(model.getItems());
    parcel.writeInt(model.getTotalCount());
    parcel.writeInt(model.getPraiseCount());
    parcel.writeInt(model.getAverageCount());
    parcel.writeInt(model.getBadReviewCount());
    parcel.writeInt(model.getWithPictureCount());
    // A null list is written as size -1 and an empty list as size 0 with no elements, so read can
    // tell them apart.
    if (model.getComments() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getComments().size());
      for (com.rensafen.aider.model.shop.CommentModel item : model.getComments()) {
        // Passing the shared identityMap lets a comment already written elsewhere in this parcel
        // be sent as its key only.
        com.rensafen.aider.model.shop.CommentModel$$Parcelable.write(item, parcel, flags, identityMap);
      }
    }
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.shop.CommentDataModel getParcel() {
    return commentDataModel$$0;
  }

  public static com.rensafen.aider.model.shop.CommentDataModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // If this identity was already restored in this read, the same instance is returned rather
    // than a copy.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.shop.CommentDataModel)identityMap.get(identity);
    }
    // A key is reserved and the bare instance stored under it before any field is read; the
    // parcel's identity is only mapped at the end.
    int key = identityMap.reserve();
    com.rensafen.aider.model.shop.CommentDataModel model = new com.rensafen.aider.model.shop.CommentDataModel();
    identityMap.put(key, model);
    // Reads must match the write order exactly: the four paging ints, then the five counters, then
    // the list.
    model.setPage(parcel.readInt());
    model.setTotalPages(parcel.readInt());
    model.setTotalPage(parcel.readInt());
    model.setItems(parcel.readInt());
    model.setTotalCount(parcel.readInt());
    model.setPraiseCount(parcel.readInt());
    model.setAverageCount(parcel.readInt());
    model.setBadReviewCount(parcel.readInt());
    model.setWithPictureCount(parcel.readInt());
    // Size -1 restores null; a size of 3 reads three comments in order into a list presized to 3.
    int commentsSize = parcel.readInt();
    java.util.ArrayList<com.rensafen.aider.model.shop.CommentModel> comments;
    if (commentsSize < 0) {
      comments = null;
    } else {
      comments = new java.util.ArrayList<com.rensafen.aider.model.shop.CommentModel>(commentsSize);
      for (int i = 0; i < commentsSize; i++) {
        comments.add(com.rensafen.aider.model.shop.CommentModel$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setComments(comments);
    com.rensafen.aider.model.shop.CommentDataModel result = model;
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.shop.CommentDataModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.shop.CommentDataModel$$Parcelable>() {


    public com.rensafen.aider.model.shop.CommentDataModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh identity map per unparcel, mirroring writeToParcel.
      return new com.rensafen.aider.model.shop.CommentDataModel$$Parcelable(com.rensafen.aider.model.shop.CommentDataModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.shop.CommentDataModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.shop.CommentDataModel$$Parcelable[size];
    }
  };

}
