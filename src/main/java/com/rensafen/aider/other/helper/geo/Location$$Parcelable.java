/*
 * Parcels a Location and reads it back: write and read handle latitude and longitude, each as an
 * int marker optionally followed by a double, then eight strings in one fixed order, so a field
 * added to one method must be added at the same place in the other. An IdentityCollection records
 * each instance, so one Location reached twice in a parcel is written once and later referred to
 * by its key. CREATOR rebuilds the wrapper and getParcel hands back the Location inside.
 */
package com.rensafen.aider.other.helper.geo;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class Location$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.other.helper.geo.Location>
{

  /**
   * The wrapped model; getParcel returns this same reference.
   */
  private com.rensafen.aider.other.helper.geo.Location location$$0;

  public Location$$Parcelable(com.rensafen.aider.other.helper.geo.Location model) {
    location$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A fresh IdentityCollection per top-level write, so keys start over for each parcel.
    com.rensafen.aider.other.helper.geo.Location$$Parcelable.write(location$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.rensafen.aider.other.helper.geo.Location model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance has not been written in this parcel yet.
    int identity = identityMap.getKey(model);
    // An instance already written is sent as its key alone; readers resolve it to the same object.
    if (identity != -1) { parcel.writeInt(identity); } else {
    // A new instance gets its key written before its fields, matching the order read expects.
    parcel.writeInt(identityMap.put(model));
    // Double can be null, so -1 marks null and 1 marks a value that follows; read takes any
    // negative marker as null.
    if (model.getLatitude() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(model.getLatitude());
    }
    if (model.getLongitude() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(model.getLongitude());
    }
    // writeString accepts null, so the string fields need no marker.
    parcel.writeString(model.getCountry());
    parcel.writeString(model.getProvince());
    parcel.writeString(model.getCity());
    parcel.writeString(model.getDistrict());
    parcel.writeString(model.getStreet());
    parcel.writeString(model.getStreetNum());
    parcel.writeString(model.getAddress());
    parcel.writeString(model.getName());
    }
  }

  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  public com.rensafen.aider.other.helper.geo.Location getParcel() {
    return location$$0;
  }

  public static com.rensafen.aider.other.helper.geo.Location read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already seen means the instance was read earlier in this parcel.
    if (identityMap.containsKey(identity)) {
      // A reserved key is an instance still being built, so referring back to it would be a cycle;
      // reading stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.other.helper.geo.Location)identityMap.get(identity);
    }
    // The slot is reserved and filled with the new model before its fields are read, so a later
    // reference to it resolves to this object.
    int key = identityMap.reserve();
    com.rensafen.aider.other.helper.geo.Location model = new com.rensafen.aider.other.helper.geo.Location();
    identityMap.put(key, model);
    // Any negative marker means null; otherwise the next double is the value.
    java.lang.Double latitude = (parcel.readInt() < 0)
        ? null
        : parcel.readDouble();
    model.setLatitude(latitude);
    java.lang.Double longitude = (parcel.readInt() < 0)
        ? null
        : parcel.readDouble();
    model.setLongitude(longitude);
    // Strings are read in exactly the order write emitted them.
    model.setCountry(parcel.readString());
    model.setProvince(parcel.readString());
    model.setCity(parcel.readString());
    model.setDistrict(parcel.readString());
    model.setStreet(parcel.readString());
    model.setStreetNum(parcel.readString());
    model.setAddress(parcel.readString());
    model.setName(parcel.readString());
    com.rensafen.aider.other.helper.geo.Location result = model;
    // Stores the finished model under the key read from the parcel so later references to it
    // return this instance.
    identityMap.put(identity, result);
    return result;
  }

  /**
   * Android needs this static CREATOR to rebuild the wrapper from a parcel.
   */
  public static final android.os.Parcelable.Creator<com.rensafen.aider.other.helper.geo.Location$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.other.helper.geo.Location$$Parcelable>() {


    public com.rensafen.aider.other.helper.geo.Location$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each unparcel starts with an empty IdentityCollection, matching the fresh one used in
      // writeToParcel.
      return new com.rensafen.aider.other.helper.geo.Location$$Parcelable(com.rensafen.aider.other.helper.geo.Location$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.other.helper.geo.Location$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.other.helper.geo.Location$$Parcelable[size];
    }
  };

}
