/*
 * Wraps a CityModel, a Realm-backed city, as a Parcelable. The static write and read share one
 * field order: identity key, nullable cid, the string id, name, province, name pinyin, first
 * letter, and finally the creation time as a Serializable Date. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection, and getParcel returns the wrapped
 * city.
 */
package com.rensafen.aider.model.home;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class CityModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.home.CityModel>
{

  private com.rensafen.aider.model.home.CityModel cityModel$$0;

  public CityModel$$Parcelable(com.rensafen.aider.model.home.CityModel model) {
    cityModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.home.CityModel$$Parcelable.write(cityModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.home.CityModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    // A known identity, null included, causes only its key to be written.
    if (identity != -1) { parcel.writeInt(identity); } else {
    // A new city: write a fresh key, then every field.
    parcel.writeInt(identityMap.put(model));
    // Nullable cid: -1 alone means null, otherwise 1 followed by the long. For example, cid 12 is
    // written as 1, then 12L.
    if (model.getCid() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getCid());
    }
    // The string id and the Long cid are separate fields, and each is written separately.
    parcel.writeString(model.getId());
    parcel.writeString(model.getName());
    parcel.writeString(model.getProvince());
    parcel.writeString(model.getNamePinyin());
    parcel.writeString(model.getFirstLetter());
    // The Date goes through Java serialization; a null Date is written and read back as null.
    parcel.writeSerializable(model.getCreateTime());
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.home.CityModel getParcel() {
    return cityModel$$0;
  }

  public static com.rensafen.aider.model.home.CityModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the stored city; a key that is still reserved means an instance loop,
    // and read throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.home.CityModel)identityMap.get(identity);
    }
    // Reserve a key and register the empty city before filling in its fields.
    int key = identityMap.reserve();
    com.rensafen.aider.model.home.CityModel model = new com.rensafen.aider.model.home.CityModel();
    identityMap.put(key, model);
    // A negative marker restores a null cid without consuming a long.
    java.lang.Long cid = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setCid(cid);
    model.setId(parcel.readString());
    model.setName(parcel.readString());
    model.setProvince(parcel.readString());
    model.setNamePinyin(parcel.readString());
    model.setFirstLetter(parcel.readString());
    // The value is cast back to Date, so this read must stay in step with the writeSerializable
    // call in write.
    model.setCreateTime((java.util.Date) parcel.readSerializable());
    com.rensafen.aider.model.home.CityModel result = model;
    // Bind the parcel's key to this city for later references in the same parcel.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.home.CityModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.home.CityModel$$Parcelable>() {


    public com.rensafen.aider.model.home.CityModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.rensafen.aider.model.home.CityModel$$Parcelable(com.rensafen.aider.model.home.CityModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.home.CityModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.home.CityModel$$Parcelable[size];
    }
  };

}
