/*
 * Wraps an ExchangeCouponItemBean so it can travel in an Android Parcel: writeToParcel and CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read, which encode
 * and decode the fields in one fixed order. The identity map records each instance as it is
 * written or read, so a bean met twice in one parcel is sent once and comes back as one shared
 * object. Boxed fields travel as an int flag followed by the value, so null survives the round
 * trip.
 */
package com.rensafen.aider.model.local;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class ExchangeCouponItemBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.local.ExchangeCouponItemBean>
{

  /**
   * The bean being carried; set by the constructor, written by writeToParcel and returned by
   * getParcel.
   */
  private com.rensafen.aider.model.local.ExchangeCouponItemBean exchangeCouponItemBean$$0;

  public ExchangeCouponItemBean$$Parcelable(com.rensafen.aider.model.local.ExchangeCouponItemBean model) {
    exchangeCouponItemBean$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new IdentityCollection per call means identity keys only span this one parcel write; the
    // read in CREATOR likewise starts from an empty map.
    com.rensafen.aider.model.local.ExchangeCouponItemBean$$Parcelable.write(exchangeCouponItemBean$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.local.ExchangeCouponItemBean model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    // A first-seen bean gets a fresh key, written ahead of its fields so read() can register the
    // object under it before decoding them.
    parcel.writeInt(identityMap.put(model));
    parcel.writeString(model.getAmount());
    // A null restrictAmount writes only the flag -1; a value such as 99.5 writes 1 then the float,
    // two slots that read() consumes in the same order.
    if (model.getRestrictAmount() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeFloat(model.getRestrictAmount());
    }
    if (model.getUseDest() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getUseDest());
    }
    if (model.getUseCategory() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getUseCategory());
    }
    if (model.getIntegral() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getIntegral());
    }
    }
  }

  /**
   * 0 declares that the parcel contents hold no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.local.ExchangeCouponItemBean getParcel() {
    return exchangeCouponItemBean$$0;
  }

  public static com.rensafen.aider.model.local.ExchangeCouponItemBean read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already present means this bean was decoded earlier in the parcel and is reused; a key
    // that is only reserved belongs to a bean whose read has not finished, which is treated as a
    // loop and aborts.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.local.ExchangeCouponItemBean)identityMap.get(identity);
    }
    // The bean is created and registered before its fields are read, so a lookup during decoding
    // finds a real object.
    int key = identityMap.reserve();
    com.rensafen.aider.model.local.ExchangeCouponItemBean model = new com.rensafen.aider.model.local.ExchangeCouponItemBean();
    identityMap.put(key, model);
    model.setAmount(parcel.readString());
    // Any negative flag means null; otherwise the value follows, so a flag of 1 then 99.5 restores
    // Float 99.5.
    java.lang.Float restrictAmount = (parcel.readInt() < 0)
        ? null
        : parcel.readFloat();
    model.setRestrictAmount(restrictAmount);
    java.lang.Integer useDest = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setUseDest(useDest);
    java.lang.Integer useCategory = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setUseCategory(useCategory);
    java.lang.Integer integral = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setIntegral(integral);
    com.rensafen.aider.model.local.ExchangeCouponItemBean result = model;
    // Also stored under the identity read from the parcel, so a later reference to that key in the
    // same read returns this instance.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.local.ExchangeCouponItemBean$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.local.ExchangeCouponItemBean$$Parcelable>() {


    public com.rensafen.aider.model.local.ExchangeCouponItemBean$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each top-level unparcel uses its own empty identity map.
      return new com.rensafen.aider.model.local.ExchangeCouponItemBean$$Parcelable(com.rensafen.aider.model.local.ExchangeCouponItemBean$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.local.ExchangeCouponItemBean$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.local.ExchangeCouponItemBean$$Parcelable[size];
    }
  };

}
