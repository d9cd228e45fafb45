/*
 * Moves an OrderFormQuotePriceItemModel through an Android Parcel by wrapping it and copying its
 * properties through its getters and setters. write emits a record headed by an identity number,
 * and read must consume the same values in the same order, because the parcel carries no field
 * names. One IdentityCollection is shared across the whole object graph, including the material
 * records, so an object reached twice is written once and afterwards sent as its number alone.
 * writeToParcel and CREATOR each begin with a fresh collection.
 */
package com.rensafen.aider.model.service;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class OrderFormQuotePriceItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.service.OrderFormQuotePriceItemModel>
{

  private com.rensafen.aider.model.service.OrderFormQuotePriceItemModel orderFormQuotePriceItemModel$$0;

  public OrderFormQuotePriceItemModel$$Parcelable(com.rensafen.aider.model.service.OrderFormQuotePriceItemModel model) {
    orderFormQuotePriceItemModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable.write(orderFormQuotePriceItemModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.rensafen.aider.model.service.OrderFormQuotePriceItemModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    parcel.writeInt(identityMap.put(model));
    parcel.writeString(model.getItemName());
    // A null list writes -1 and an empty one writes 0, so read can tell null and an empty list
    // apart; a list of two materials writes 2 and then two material records.
    if (model.getQuotePriceItemMaterials() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getQuotePriceItemMaterials().size());
      for (com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel material : model.getQuotePriceItemMaterials()) {
        com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable.write(material, parcel, flags, identityMap);
      }
    }
    parcel.writeString(model.getWorkingHoursUnitPrice());
    // Boxed numbers get a marker int first: a null id writes only -1, while id 7 writes 1 and then
    // the long 7.
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    if (model.getWorkingHours() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(model.getWorkingHours());
    }
    parcel.writeString(model.getWorkingHoursSubtotalPrice());
    }
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.service.OrderFormQuotePriceItemModel getParcel() {
    return orderFormQuotePriceItemModel$$0;
  }

  /**
   * A number already in identityMap returns the object built for it earlier instead of reading
   * fields; a slot that is only reserved signals an object loop and throws.
   */
  public static com.rensafen.aider.model.service.OrderFormQuotePriceItemModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.service.OrderFormQuotePriceItemModel)identityMap.get(identity);
    }
    // The empty model is registered before any field is read, so a nested record that points back
    // to it gets this same instance.
    int key = identityMap.reserve();
    com.rensafen.aider.model.service.OrderFormQuotePriceItemModel model = new com.rensafen.aider.model.service.OrderFormQuotePriceItemModel();
    identityMap.put(key, model);
    model.setItemName(parcel.readString());
    int size = parcel.readInt();
    java.util.ArrayList<com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel> list;
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel>(size);
      for (int i = 0; i < size; i++) {
        list.add(com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setQuotePriceItemMaterials(list);
    model.setWorkingHoursUnitPrice(parcel.readString());
    // When the marker is negative the long is not read at all, which matches write, since write
    // sends no long for a null id.
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    java.lang.Double workingHours = (parcel.readInt() < 0)
        ? null
        : parcel.readDouble();
    model.setWorkingHours(workingHours);
    model.setWorkingHoursSubtotalPrice(parcel.readString());
    com.rensafen.aider.model.service.OrderFormQuotePriceItemModel result = model;
    // Also records the result under the number read from the parcel, which later back-references
    // use.
    identityMap.put(identity, result);
    return result;
  }

  /**
   * Android calls this to rebuild the wrapper on the receiving side; callers then unwrap the model
   * with getParcel.
   */
  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable>() {


    public com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable(com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.service.OrderFormQuotePriceItemModel$$Parcelable[size];
    }
  };

}
