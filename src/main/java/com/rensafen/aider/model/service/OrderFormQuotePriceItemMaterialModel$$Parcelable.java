/*
 * Writes an OrderFormQuotePriceItemMaterialModel into an Android Parcel and rebuilds it for
 * Parceler. Each top-level write or read gets its own IdentityCollection. An instance already seen
 * is sent as a key alone, and a new one is sent as a key followed by its six fields. Only Long,
 * Integer and String fields appear, so there is no nested object or list to recurse into.
 */
package com.rensafen.aider.model.service;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class OrderFormQuotePriceItemMaterialModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel>
{

  private com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel orderFormQuotePriceItemMaterialModel$$0;

  public OrderFormQuotePriceItemMaterialModel$$Parcelable(com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel model) {
    orderFormQuotePriceItemMaterialModel$$0 = model;
  }

  /**
   * A fresh collection per call means repeated instances are collapsed only within one parcel
   * write.
   */
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable.write(orderFormQuotePriceItemMaterialModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    // The key goes first, so read can register the instance before reading its fields.
    parcel.writeInt(identityMap.put(model));
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    parcel.writeString(model.getMaterielName());
    // The Integer is encoded null-safely: -1 alone for null, otherwise 1 followed by the count.
    // For example, 3 pieces write 1 and then 3.
    if (model.getMaterielNum() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getMaterielNum());
    }
    // The three trailing strings go out as source, unit price, subtotal. Read assigns them by
    // position only, so swapping two lines here silently swaps the values.
    parcel.writeString(model.getMaterielSource());
    parcel.writeString(model.getMaterielUnitPrice());
    parcel.writeString(model.getMaterielSubtotalPrice());
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel getParcel() {
    return orderFormQuotePriceItemMaterialModel$$0;
  }

  public static com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key means the object is null or was read earlier in this parcel, and it is returned
    // as is.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel)identityMap.get(identity);
    }
    // The model is registered before its fields are read, the same order as in the wrappers that
    // do have nested references.
    int key = identityMap.reserve();
    com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel model = new com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel();
    identityMap.put(key, model);
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    model.setMaterielName(parcel.readString());
    // A negative marker gives null; otherwise the next int is the count.
    java.lang.Integer materielNum = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setMaterielNum(materielNum);
    model.setMaterielSource(parcel.readString());
    model.setMaterielUnitPrice(parcel.readString());
    model.setMaterielSubtotalPrice(parcel.readString());
    com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel result = model;
    // Maps the parcel's key to the result, so any later reference to that key returns it.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable>() {


    public com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each unparcel starts with empty identity state.
      return new com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable(com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel$$Parcelable[size];
    }
  };

}
