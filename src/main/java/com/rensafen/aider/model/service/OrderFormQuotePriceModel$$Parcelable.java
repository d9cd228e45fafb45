/*
 * Writes an OrderFormQuotePriceModel into an Android Parcel and rebuilds it for Parceler: the
 * quote's ID, order number, creation time, prices and explanation, then its list of price items
 * and its shop. OrderFormModel$$Parcelable also calls the static write and read, passing that
 * parcel's IdentityCollection. This file hands the collection on to the item and shop writers and
 * readers, so identity tracking covers the whole order tree. writeToParcel and CREATOR start a
 * fresh collection when a quote is parceled on its own.
 */
package com.rensafen.aider.model.service;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class OrderFormQuotePriceModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.service.OrderFormQuotePriceModel>
{

  private com.rensafen.aider.model.service.OrderFormQuotePriceModel orderFormQuotePriceModel$$0;

  public OrderFormQuotePriceModel$$Parcelable(com.rensafen.aider.model.service.OrderFormQuotePriceModel model) {
    orderFormQuotePriceModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable.write(orderFormQuotePriceModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.service.OrderFormQuotePriceModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    // The key goes before the fields; read mirrors this with its reserve-and-register step.
    parcel.writeInt(identityMap.put(model));
    // Writes -1 alone for null, otherwise 1 followed by the long.
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    parcel.writeString(model.getOrderNo());
    parcel.writeString(model.getCreateTime());
    parcel.writeString(model.getTotalPrice());
    parcel.writeString(model.getDiscountedTotalPrice());
    parcel.writeString(model.getExplanation());
    // Writes the size, or -1 for null, then each item through its own writer. A size of 0 writes
    // no items and reads back as an empty list.
    if (model.getQuotePriceItems() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getQuotePriceItems().size());
      for (com.rensafen.aider.model.service.OrderFormQuotePriceItemModel item : model.getQuotePriceItems()) {
        com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable.write(item, parcel, flags, identityMap);
      }
    }
    // The shop comes after the item list, both here and in read. If this shop instance was already
    // written elsewhere in the same parcel, the shared identityMap reduces it to a key.
    com.rensafen.aider.model.shop.BidShopModel$$Parcelable.write(model.getQuotePriceShop(), parcel, flags, identityMap);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.service.OrderFormQuotePriceModel getParcel() {
    return orderFormQuotePriceModel$$0;
  }

  public static com.rensafen.aider.model.service.OrderFormQuotePriceModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key means the object is null or an earlier copy from this parcel, and it is returned
    // without further reads.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.service.OrderFormQuotePriceModel)identityMap.get(identity);
    }
    // Registered before its fields, so a back-reference from a nested item or shop resolves to
    // this quote.
    int key = identityMap.reserve();
    com.rensafen.aider.model.service.OrderFormQuotePriceModel model = new com.rensafen.aider.model.service.OrderFormQuotePriceModel();
    identityMap.put(key, model);
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    model.setOrderNo(parcel.readString());
    model.setCreateTime(parcel.readString());
    model.setTotalPrice(parcel.readString());
    model.setDiscountedTotalPrice(parcel.readString());
    model.setExplanation(parcel.readString());
    int quotePriceItemsSize = parcel.readInt();
    java.util.ArrayList<com.rensafen.aider.model.service.OrderFormQuotePriceItemModel> quotePriceItems;
    if (quotePriceItemsSize < 0) {
      quotePriceItems = null;
    } else {
      // The ArrayList is presized to the count; the model always receives either an ArrayList or
      // null.
      quotePriceItems = new java.util.ArrayList<com.rensafen.aider.model.service.OrderFormQuotePriceItemModel>(quotePriceItemsSize);
      for (int i = 0; i < quotePriceItemsSize; i++) {
        quotePriceItems.add(com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setQuotePriceItems(quotePriceItems);
    model.setQuotePriceShop(com.rensafen.aider.model.shop.BidShopModel$$Parcelable.read(parcel, identityMap));
    com.rensafen.aider.model.service.OrderFormQuotePriceModel result = model;
    // Binds the parcel's key to the finished quote.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable>() {


    public com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A quote unparceled on its own starts with fresh identity state.
      return new com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable(com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable[size];
    }
  };

}
