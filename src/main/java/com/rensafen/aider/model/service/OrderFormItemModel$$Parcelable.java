/*
 * Moves an OrderFormItemModel through a Parcel together with what it contains: after the id flag
 * and three strings comes the image list, with each element handed to
 * OrderFormItemModel$OrderFormItemImage$$Parcelable, then the video handed to
 * VideoModel$$Parcelable. The nested calls share the one IdentityCollection passed in, so an image
 * referenced twice within the same parcel is written once and read back as a shared instance.
 * read() mirrors write() step by step, and CREATOR and writeToParcel each begin with an empty
 * identity map.
 */
package com.rensafen.aider.model.service;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class OrderFormItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.service.OrderFormItemModel>
{

  private com.rensafen.aider.model.service.OrderFormItemModel orderFormItemModel$$0;

  public OrderFormItemModel$$Parcelable(com.rensafen.aider.model.service.OrderFormItemModel model) {
    orderFormItemModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Fresh identity map per top-level write; the nested writes below reuse it rather than
    // creating their own.
    com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable.write(orderFormItemModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.service.OrderFormItemModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    parcel.writeInt(identityMap.put(model));
    // A null id writes -1; otherwise 1 and then the long.
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    parcel.writeString(model.getServCategory());
    parcel.writeString(model.getDescription());
    parcel.writeString(model.getSpecifiedPrice());
    // The list length doubles as the null flag: null writes -1 and nothing else, an empty list
    // writes 0 with no elements, and three images write 3 followed by three nested records.
    if (model.getOrderFormItemImages() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getOrderFormItemImages().size());
      for (com.rensafen.aider.model.service.OrderFormItemModel.OrderFormItemImage item : model.getOrderFormItemImages()) {
        // Passing identityMap along keeps keys unique across the whole parcel, so an image already
        // written becomes just its key.
        com.rensafen.aider.model.service.OrderFormItemModel$OrderFormItemImage$$Parcelable.write(item, parcel, flags, identityMap);
      }
    }
    // The video is written after every image; read() must decode it at the same point, after the
    // list.
    com.rensafen.aider.model.home.VideoModel$$Parcelable.write(model.getOrderFormItemVideo(), parcel, flags, identityMap);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.service.OrderFormItemModel getParcel() {
    return orderFormItemModel$$0;
  }

  public static com.rensafen.aider.model.service.OrderFormItemModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.service.OrderFormItemModel)identityMap.get(identity);
    }
    int key = identityMap.reserve();
    com.rensafen.aider.model.service.OrderFormItemModel model = new com.rensafen.aider.model.service.OrderFormItemModel();
    identityMap.put(key, model);
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    model.setServCategory(parcel.readString());
    model.setDescription(parcel.readString());
    model.setSpecifiedPrice(parcel.readString());
    // A negative size restores null and 0 yields an empty list; read() always builds an ArrayList,
    // whatever list type was written.
    int orderFormItemImagesSize = parcel.readInt();
    java.util.ArrayList<com.rensafen.aider.model.service.OrderFormItemModel.OrderFormItemImage> orderFormItemImages;
    if (orderFormItemImagesSize < 0) {
      orderFormItemImages = null;
    } else {
      // Capacity is preset to the count just read; each element is decoded in turn with the shared
      // map.
      orderFormItemImages = new java.util.ArrayList<com.rensafen.aider.model.service.OrderFormItemModel.OrderFormItemImage>(orderFormItemImagesSize);
      for (int i = 0; i < orderFormItemImagesSize; i++) {
        orderFormItemImages.add(com.rensafen.aider.model.service.OrderFormItemModel$OrderFormItemImage$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setOrderFormItemImages(orderFormItemImages);
    // The video follows the image list, matching write().
    model.setOrderFormItemVideo(com.rensafen.aider.model.home.VideoModel$$Parcelable.read(parcel, identityMap));
    com.rensafen.aider.model.service.OrderFormItemModel result = model;
    // Binds the parcel's identity to this item so repeated references in the same read resolve to
    // it.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable>() {


    public com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Reads with a new identity map, then wraps the result for the caller.
      return new com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable(com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable[size];
    }
  };

}
