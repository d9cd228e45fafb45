/*
 * Lets a CarBrandModel cross Android parcel boundaries by wrapping it in a Parcelable.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and delegate to
 * the static write and read. Those two must handle the same fields in the same order: identity
 * key, nullable id, brand name, image address, name pinyin and the ignore-pinyin flag. getParcel
 * returns the wrapped model.
 */
package com.rensafen.aider.model.home;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class CarBrandModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.home.CarBrandModel>
{

  private com.rensafen.aider.model.home.CarBrandModel carBrandModel$$0;

  public CarBrandModel$$Parcelable(com.rensafen.aider.model.home.CarBrandModel model) {
    carBrandModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.home.CarBrandModel$$Parcelable.write(carBrandModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.home.CarBrandModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    // An identity that is already known, null included, causes only its key to be written; the
    // reader resolves that key to the earlier instance.
    if (identity != -1) { parcel.writeInt(identity); } else {
    // A new instance gets a fresh key, written ahead of its fields; read takes this int as the
    // identity before reading anything else.
    parcel.writeInt(identityMap.put(model));
    // Nullable Long encoding: -1 alone means null, otherwise 1 followed by the value. For example,
    // id 7 is written as 1, then 7L.
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    parcel.writeString(model.getBrandName());
    parcel.writeString(model.getImgUrl());
    // Name pinyin and the flag below are not declared on CarBrandModel but on its StickyHeaderBean
    // superclass, and they travel with the brand. The flag is written as an int, 1 for true and 0
    // for false.
    parcel.writeString(model.getNamePinyin());
    parcel.writeInt(model.isIgnorePinyin() ? 1 : 0);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.home.CarBrandModel getParcel() {
    return carBrandModel$$0;
  }

  public static com.rensafen.aider.model.home.CarBrandModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before returns the stored instance. If that key is still only reserved, this
    // signals an instance loop and read throws ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.home.CarBrandModel)identityMap.get(identity);
    }
    // Reserve a key and register the empty model under it before reading fields, so that
    // references met while reading this model resolve to it.
    int key = identityMap.reserve();
    com.rensafen.aider.model.home.CarBrandModel model = new com.rensafen.aider.model.home.CarBrandModel();
    identityMap.put(key, model);
    // Mirrors the marker written by write: any negative int means null, and no long follows it.
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    model.setBrandName(parcel.readString());
    model.setImgUrl(parcel.readString());
    model.setNamePinyin(parcel.readString());
    // Only exactly 1 reads as true.
    model.setIgnorePinyin(parcel.readInt() == 1);
    com.rensafen.aider.model.home.CarBrandModel result = model;
    // Bind the result to the key read from the parcel, so that later occurrences of that key in
    // the same parcel return this instance.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.home.CarBrandModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.home.CarBrandModel$$Parcelable>() {


    public com.rensafen.aider.model.home.CarBrandModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each unparcel uses a new IdentityCollection, so instance sharing holds only within one
      // parcel.
      return new com.rensafen.aider.model.home.CarBrandModel$$Parcelable(com.rensafen.aider.model.home.CarBrandModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.home.CarBrandModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.home.CarBrandModel$$Parcelable[size];
    }
  };

}
