/*
 * Carries a UserModel through a Parcel by writing its fields in one fixed order and reading them
 * back in that order. Strings go through writeString, which accepts null, while the boxed Long and
 * Integer fields each get an int flag: -1 for null, or 1 followed by the value. writeToParcel and
 * CREATOR start their own empty IdentityCollection and pass it to the static write and read, which
 * use it to send a user seen twice as one key and restore it as one instance.
 */
package com.rensafen.aider.model.profile;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class UserModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.profile.UserModel>
{

  /**
   * The wrapped user, returned by getParcel.
   */
  private com.rensafen.aider.model.profile.UserModel userModel$$0;

  public UserModel$$Parcelable(com.rensafen.aider.model.profile.UserModel model) {
    userModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Identity keys are scoped to this single write.
    com.rensafen.aider.model.profile.UserModel$$Parcelable.write(userModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.profile.UserModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    // The freshly assigned key precedes the fields so read() can match it.
    parcel.writeInt(identityMap.put(model));
    // A null id writes -1 alone; an id of 42 writes 1 then the long 42.
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    // Strings need no flag: a null username comes back null from readString.
    parcel.writeString(model.getUsername());
    parcel.writeString(model.getMobile());
    parcel.writeString(model.getNickname());
    if (model.getGender() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getGender());
    }
    parcel.writeString(model.getThumbAvatar());
    parcel.writeString(model.getOrigAvatar());
    // The flag keeps null and 0 distinct for hasPassword through the round trip.
    if (model.getHasPassword() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getHasPassword());
    }
    // Points are strings here, so they travel with writeString and keep whatever text they hold.
    parcel.writeString(model.getIntegral());
    parcel.writeString(model.getRewardIntegral());
    parcel.writeString(model.getSignInDate());
    if (model.getSignInDays() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getSignInDays());
    }
    if (model.getCollectCount() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getCollectCount());
    }
    if (model.getCouponCount() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getCouponCount());
    }
    // Last field; read() must finish with readString at this same position, or every later value
    // would be read from the wrong place.
    parcel.writeString(model.getServMessenger());
    }
  }

  /**
   * 0 declares no file descriptors in the contents.
   */
  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.profile.UserModel getParcel() {
    return userModel$$0;
  }

  public static com.rensafen.aider.model.profile.UserModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key belongs to a user still being rebuilt, so meeting it again is a loop and
      // aborts with ParcelerRuntimeException.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.profile.UserModel)identityMap.get(identity);
    }
    // The user object is created and registered before any field is read.
    int key = identityMap.reserve();
    com.rensafen.aider.model.profile.UserModel model = new com.rensafen.aider.model.profile.UserModel();
    identityMap.put(key, model);
    // The flag is read first; the long follows only when the flag is not negative, mirroring how
    // id was written.
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    model.setUsername(parcel.readString());
    model.setMobile(parcel.readString());
    model.setNickname(parcel.readString());
    java.lang.Integer gender = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setGender(gender);
    model.setThumbAvatar(parcel.readString());
    model.setOrigAvatar(parcel.readString());
    java.lang.Integer hasPassword = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setHasPassword(hasPassword);
    model.setIntegral(parcel.readString());
    model.setRewardIntegral(parcel.readString());
    model.setSignInDate(parcel.readString());
    java.lang.Integer signInDays = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setSignInDays(signInDays);
    java.lang.Integer collectCount = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setCollectCount(collectCount);
    java.lang.Integer couponCount = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setCouponCount(couponCount);
    model.setServMessenger(parcel.readString());
    com.rensafen.aider.model.profile.UserModel result = model;
    // Binds the parcel's identity to this user so repeat references in the same read get this
    // instance.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.profile.UserModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.profile.UserModel$$Parcelable>() {


    public com.rensafen.aider.model.profile.UserModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh identity map for each top-level unparcel.
      return new com.rensafen.aider.model.profile.UserModel$$Parcelable(com.rensafen.aider.model.profile.UserModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.profile.UserModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.profile.UserModel$$Parcelable[size];
    }
  };

}
