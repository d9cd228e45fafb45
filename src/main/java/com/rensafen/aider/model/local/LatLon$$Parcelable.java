/*
 * Lets a LatLon cross process or activity boundaries in a Parcel: the static write emits an
 * identity key and, for a first-seen instance, the latitude then the longitude as doubles, and
 * read rebuilds the point in that same order. writeToParcel and CREATOR each begin with an empty
 * IdentityCollection, so a point repeated within one parcel is sent once and decoded as one shared
 * object.
 */
package com.rensafen.aider.model.local;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class LatLon$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.local.LatLon>
{

  private com.rensafen.aider.model.local.LatLon latLon$$0;

  public LatLon$$Parcelable(com.rensafen.aider.model.local.LatLon model) {
    latLon$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.local.LatLon$$Parcelable.write(latLon$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.local.LatLon model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    parcel.writeInt(identityMap.put(model));
    // Primitive doubles need no null flag, so each new point costs the key plus two doubles; for
    // example (30.0, 120.0) writes the key, 30.0, then 120.0.
    parcel.writeDouble(model.getLatitude());
    parcel.writeDouble(model.getLongitude());
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.local.LatLon getParcel() {
    return latLon$$0;
  }

  public static com.rensafen.aider.model.local.LatLon read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key marks a point whose decoding has not finished; meeting it again is treated
      // as a loop and aborts.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.local.LatLon)identityMap.get(identity);
    }
    int key = identityMap.reserve();
    com.rensafen.aider.model.local.LatLon model = new com.rensafen.aider.model.local.LatLon();
    // Registered before the doubles are read so the reserved slot holds a real object.
    identityMap.put(key, model);
    model.setLatitude(parcel.readDouble());
    model.setLongitude(parcel.readDouble());
    com.rensafen.aider.model.local.LatLon result = model;
    // Maps the parcel's identity to the result so repeat references in this read resolve to this
    // instance.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.local.LatLon$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.local.LatLon$$Parcelable>() {


    public com.rensafen.aider.model.local.LatLon$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Fresh identity map per top-level read, mirroring writeToParcel.
      return new com.rensafen.aider.model.local.LatLon$$Parcelable(com.rensafen.aider.model.local.LatLon$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.local.LatLon$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.local.LatLon$$Parcelable[size];
    }
  };

}
