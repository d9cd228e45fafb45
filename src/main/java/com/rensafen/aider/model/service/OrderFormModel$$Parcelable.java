/*
 * Flattens an OrderFormModel into an Android Parcel and rebuilds it field by field for Parceler's
 * wrapper mechanism. writeToParcel and CREATOR each start a fresh IdentityCollection and hand it
 * to the static write and read. Those methods pass the same collection down to the address, shop,
 * item, quote and refund writers and readers. Identity is therefore tracked across the whole tree
 * of one parcel operation, not separately for each nested object.
 */
package com.rensafen.aider.model.service;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class OrderFormModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.service.OrderFormModel>
{

  /**
   * The model this wrapper carries. It is set once by the constructor or by CREATOR and returned
   * unchanged by getParcel.
   */
  private com.rensafen.aider.model.service.OrderFormModel orderFormModel$$0;

  public OrderFormModel$$Parcelable(com.rensafen.aider.model.service.OrderFormModel model) {
    orderFormModel$$0 = model;
  }

  /**
   * Each call gets a new IdentityCollection, so repeated instances are collapsed only within one
   * parcel write, never across separate writes.
   */
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.service.OrderFormModel$$Parcelable.write(orderFormModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.service.OrderFormModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    // The key is written before any field, so read can register the new object under that key
    // before it descends into nested objects.
    parcel.writeInt(identityMap.put(model));
    // Boxed values use a marker int: -1 for null, otherwise 1 followed by the value. For example,
    // id 42 writes 1 and then the long 42, while a null id writes only -1.
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    parcel.writeString(model.getOrderNo());
    parcel.writeString(model.getOrderType());
    parcel.writeString(model.getOrderStatus());
    parcel.writeString(model.getServModus());
    parcel.writeString(model.getCarBrand());
    parcel.writeString(model.getCarBrandProduce());
    parcel.writeString(model.getCarBrandProduceDetail());
    parcel.writeString(model.getCarBrandLogoImgUrl());
    parcel.writeString(model.getCarBrandProduceImgUrl());
    parcel.writeString(model.getNumberPlate());
    parcel.writeString(model.getDrivenKm());
    parcel.writeString(model.getContactPerson());
    parcel.writeString(model.getPhoneNum());
    // Nested objects share identityMap, so an object already written anywhere in this parcel costs
    // only its key int.
    com.rensafen.aider.model.profile.UserAddressModel$$Parcelable.write(model.getHomeAddress(), parcel, flags, identityMap);
    if (model.getBiddingCount() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getBiddingCount());
    }
    parcel.writeString(model.getTotalPrice());
    parcel.writeString(model.getPayPrice());
    parcel.writeString(model.getPayType());
    parcel.writeString(model.getVerifyCode());
    if (model.getCommented() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // The Boolean travels as the marker, then 1 for true or 0 for false. On reading, only 1
      // gives true.
      parcel.writeInt(model.getCommented() ? 1 : 0);
    }
    parcel.writeString(model.getCancelReason());
    parcel.writeString(model.getCreateTime());
    // Dates go through Java serialization rather than as a long, so each one carries its own
    // serialized form in the parcel.
    parcel.writeSerializable(model.getReserveDate());
    parcel.writeString(model.getReserveTime());
    parcel.writeSerializable(model.getServiceTime());
    parcel.writeSerializable(model.getConsignTime());
    parcel.writeSerializable(model.getCancelTime());
    com.rensafen.aider.model.shop.BidShopModel$$Parcelable.write(model.getServiceShop(), parcel, flags, identityMap);
    // Lists write their size, or -1 for null, then each element in order. An empty list writes 0
    // and comes back as an empty list, not as null.
    if (model.getOrderFormItems() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getOrderFormItems().size());
      for (com.rensafen.aider.model.service.OrderFormItemModel item : model.getOrderFormItems()) {
        com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable.write(item, parcel, flags, identityMap);
      }
    }
    if (model.getOrderFormQuotePrices() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getOrderFormQuotePrices().size());
      for (com.rensafen.aider.model.service.OrderFormQuotePriceModel item : model.getOrderFormQuotePrices()) {
        com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable.write(item, parcel, flags, identityMap);
      }
    }
    com.rensafen.aider.model.service.OrderFormRefundDetailModel$$Parcelable.write(model.getOrderFormRefundDetail(), parcel, flags, identityMap);
    }
  }

  /**
   * No file descriptors are carried, so the contents bitmask is 0.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * The ParcelWrapper accessor that Parcels.unwrap uses to get the carried model back.
   */
  public com.rensafen.aider.model.service.OrderFormModel getParcel() {
    return orderFormModel$$0;
  }

  public static com.rensafen.aider.model.service.OrderFormModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    // A key that identityMap already holds means the object is null or was read earlier in this
    // parcel, so the stored value is returned with no further reads.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key names an object whose construction has not finished. It cannot be handed
      // out, so the loop is reported as an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.service.OrderFormModel)identityMap.get(identity);
    }
    // Registering the empty model before reading its fields lets a nested back-reference to this
    // order resolve to the same object instead of recursing.
    int key = identityMap.reserve();
    com.rensafen.aider.model.service.OrderFormModel model = new com.rensafen.aider.model.service.OrderFormModel();
    identityMap.put(key, model);
    // Any negative marker means null; a non-negative marker is followed by the long value.
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    model.setOrderNo(parcel.readString());
    model.setOrderType(parcel.readString());
    model.setOrderStatus(parcel.readString());
    model.setServModus(parcel.readString());
    model.setCarBrand(parcel.readString());
    model.setCarBrandProduce(parcel.readString());
    model.setCarBrandProduceDetail(parcel.readString());
    model.setCarBrandLogoImgUrl(parcel.readString());
    model.setCarBrandProduceImgUrl(parcel.readString());
    model.setNumberPlate(parcel.readString());
    model.setDrivenKm(parcel.readString());
    model.setContactPerson(parcel.readString());
    model.setPhoneNum(parcel.readString());
    // The address is read with the shared identityMap, so an address already seen in this parcel
    // comes back as that same instance.
    model.setHomeAddress(com.rensafen.aider.model.profile.UserAddressModel$$Parcelable.read(parcel, identityMap));
    java.lang.Integer biddingCount = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setBiddingCount(biddingCount);
    model.setTotalPrice(parcel.readString());
    model.setPayPrice(parcel.readString());
    model.setPayType(parcel.readString());
    model.setVerifyCode(parcel.readString());
    // This takes two reads: the marker, then the value, where 1 gives true and any other value
    // gives false.
    java.lang.Boolean commented = (parcel.readInt() < 0)
        ? null
        : (parcel.readInt() == 1);
    model.setCommented(commented);
    model.setCancelReason(parcel.readString());
    model.setCreateTime(parcel.readString());
    // The cast relies on a Date having been written at this position; any other type here would
    // throw ClassCastException.
    model.setReserveDate((java.util.Date) parcel.readSerializable());
    model.setReserveTime(parcel.readString());
    model.setServiceTime((java.util.Date) parcel.readSerializable());
    model.setConsignTime((java.util.Date) parcel.readSerializable());
    model.setCancelTime((java.util.Date) parcel.readSerializable());
    model.setServiceShop(com.rensafen.aider.model.shop.BidShopModel$$Parcelable.read(parcel, identityMap));
    // A negative size restores null. Otherwise an ArrayList presized to the count is filled by
    // reading that many items, so the model gets an ArrayList whatever List type was written.
    int orderFormItemsSize = parcel.readInt();
    java.util.ArrayList<com.rensafen.aider.model.service.OrderFormItemModel> orderFormItems;
    if (orderFormItemsSize < 0) {
      orderFormItems = null;
    } else {
      orderFormItems = new java.util.ArrayList<com.rensafen.aider.model.service.OrderFormItemModel>(orderFormItemsSize);
      for (int i = 0; i < orderFormItemsSize; i++) {
        orderFormItems.add(com.rensafen.aider.model.service.OrderFormItemModel$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setOrderFormItems(orderFormItems);
    int orderFormQuotePricesSize = parcel.readInt();
    java.util.ArrayList<com.rensafen.aider.model.service.OrderFormQuotePriceModel> orderFormQuotePrices;
    if (orderFormQuotePricesSize < 0) {
      orderFormQuotePrices = null;
    } else {
      orderFormQuotePrices = new java.util.ArrayList<com.rensafen.aider.model.service.OrderFormQuotePriceModel>(orderFormQuotePricesSize);
      for (int i = 0; i < orderFormQuotePricesSize; i++) {
        orderFormQuotePrices.add(com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setOrderFormQuotePrices(orderFormQuotePrices);
    model.setOrderFormRefundDetail(com.rensafen.aider.model.service.OrderFormRefundDetailModel$$Parcelable.read(parcel, identityMap));
    com.rensafen.aider.model.service.OrderFormModel result = model;
    // Maps the key read from the parcel to the finished model, so later references to that key
    // return it.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormModel$$Parcelable>() {


    public com.rensafen.aider.model.service.OrderFormModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh IdentityCollection for each top-level read mirrors writeToParcel, so keys from one
      // parcel never carry into another.
      return new com.rensafen.aider.model.service.OrderFormModel$$Parcelable(com.rensafen.aider.model.service.OrderFormModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    // Returns an array of empty slots of the requested size, as the Creator contract requires.
    public com.rensafen.aider.model.service.OrderFormModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.service.OrderFormModel$$Parcelable[size];
    }
  };

}
