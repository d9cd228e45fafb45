/*
 * Wraps a UserCarModel so Android can pass it through a Parcel, copying its twenty-one properties
 * through the bean getters and setters in one fixed order. writeToParcel and the CREATOR each
 * create a fresh IdentityCollection and pass it to the static write or read. The table lets an
 * instance met again within the same parcel travel as its key alone. The four nullable numbers
 * (defSelected, id, age, cid) each get a marker int before the value. Because the stream has no
 * field names, write and read must list the properties in exactly the same order.
 */
package com.rensafen.aider.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserCarModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.profile.UserCarModel>
{

  private com.rensafen.aider.model.profile.UserCarModel userCarModel$$0;

  /**
   * Android looks up this public static field to recreate the wrapper. Each call reads with an
   * identity table of its own, so keys never carry over between parcels.
   */
  public static final Creator<UserCarModel$$Parcelable> CREATOR = new Creator<UserCarModel$$Parcelable>() {


    public UserCarModel$$Parcelable createFromParcel(Parcel parcel) {
      return new UserCarModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public UserCarModel$$Parcelable[] newArray(int size) {
      return new UserCarModel$$Parcelable[size];
    }
  }
  ;

  public UserCarModel$$Parcelable(com.rensafen.aider.model.profile.UserCarModel userCarModel$$1) {
    userCarModel$$0 = userCarModel$$1;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(userCarModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.rensafen.aider.model.profile.UserCarModel userCarModel$$1, Parcel parcel$$0, int flags$$0, IdentityCollection identityCollection$$0) {
    // A result of -1 means the car has not been written to this parcel yet; any other key is
    // written alone so read can return the instance it already built.
    int identity$$0 = identityCollection$$0 .getKey(userCarModel$$1);
    if (identity$$0 != -1) {
      parcel$$0 .writeInt(identity$$0);
    } else {
      // Registering the car before its properties gives it a key that precedes them in the stream.
      parcel$$0 .writeInt(identityCollection$$0 .put(userCarModel$$1));
      parcel$$0 .writeString(userCarModel$$1.getDrivingLicenseImgUrl());
      parcel$$0 .writeString(userCarModel$$1.getBrandName());
      parcel$$0 .writeString(userCarModel$$1.getEnginNo());
      parcel$$0 .writeString(userCarModel$$1.getCarProducerImgUrl());
      parcel$$0 .writeString(userCarModel$$1.getBuyDate());
      parcel$$0 .writeString(userCarModel$$1.getCarProducerDetailName());
      parcel$$0 .writeString(userCarModel$$1.getPlateNum());
      parcel$$0 .writeString(userCarModel$$1.getCarWholeName());
      parcel$$0 .writeString(userCarModel$$1.getDrivenKm());
      parcel$$0 .writeString(userCarModel$$1.getCarYearName());
      parcel$$0 .writeString(userCarModel$$1.getBrandType());
      parcel$$0 .writeString(userCarModel$$1.getCarProducerName());
      // A null defSelected becomes the single int -1. A value such as 1 becomes the ints 1, 1: the
      // marker first, then the value.
      if (userCarModel$$1.getDefSelected() == null) {
        parcel$$0 .writeInt(-1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeInt(userCarModel$$1.getDefSelected());
      }
      // carGroupId and id are sent even though UserCarModel marks both as ignored by Realm, so
      // they survive a parcel trip although they are not stored.
      parcel$$0 .writeString(userCarModel$$1.getCarGroupId());
      parcel$$0 .writeString(userCarModel$$1.getRegistrationDate());
      parcel$$0 .writeString(userCarModel$$1.getBrandIconImaUrl());
      parcel$$0 .writeString(userCarModel$$1.getVin());
      // The id is a Long, so a set value is a marker int followed by a long. For example, 7
      // becomes int 1 then long 7.
      if (userCarModel$$1.getId() == null) {
        parcel$$0 .writeInt(-1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeLong(userCarModel$$1.getId());
      }
      parcel$$0 .writeString(userCarModel$$1.getAccount());
      // The age uses the same -1 marker for null, followed by an int value when one is set.
      if (userCarModel$$1.getAge() == null) {
        parcel$$0 .writeInt(-1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeInt(userCarModel$$1.getAge());
      }
      // cid is the last item in both write and read. A new property added after it must go in the
      // same position in both methods.
      if (userCarModel$$1.getCid() == null) {
        parcel$$0 .writeInt(-1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeLong(userCarModel$$1.getCid());
      }
    }
  }

  public com.rensafen.aider.model.profile.UserCarModel getParcel() {
    return userCarModel$$0;
  }

  /**
   * The parcel holds no file descriptors, so the flags returned stay 0.
   */
  public int describeContents() {
    return  0;
  }

  /**
   * Reads the key first and returns the existing car for a known key. Otherwise it builds a new
   * car by reading the properties in the order write produced them.
   */
  public static com.rensafen.aider.model.profile.UserCarModel read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$1 .readInt();
    if (identityCollection$$1 .containsKey(identity$$1)) {
      // A reserved key points to a car whose properties are still being read, so this throws
      // rather than return a partly filled object.
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.profile.UserCarModel) identityCollection$$1 .get(identity$$1);
    } else {
      // The blank car is stored under a reserved slot before any property is read. The put at the
      // end files it under the key read from the stream.
      int key$$1 = identityCollection$$1 .reserve();
      com.rensafen.aider.model.profile.UserCarModel userCarModel$$2 = new com.rensafen.aider.model.profile.UserCarModel();
      identityCollection$$1 .put(key$$1, userCarModel$$2);
      userCarModel$$2.setDrivingLicenseImgUrl(parcel$$1 .readString());
      userCarModel$$2.setBrandName(parcel$$1 .readString());
      userCarModel$$2.setEnginNo(parcel$$1 .readString());
      userCarModel$$2.setCarProducerImgUrl(parcel$$1 .readString());
      userCarModel$$2.setBuyDate(parcel$$1 .readString());
      userCarModel$$2.setCarProducerDetailName(parcel$$1 .readString());
      userCarModel$$2.setPlateNum(parcel$$1 .readString());
      userCarModel$$2.setCarWholeName(parcel$$1 .readString());
      userCarModel$$2.setDrivenKm(parcel$$1 .readString());
      userCarModel$$2.setCarYearName(parcel$$1 .readString());
      userCarModel$$2.setBrandType(parcel$$1 .readString());
      userCarModel$$2.setCarProducerName(parcel$$1 .readString());
      // Java evaluates the marker read before the value read. On -1 the value is never read, which
      // leaves the next readString aligned with what write produced.
      userCarModel$$2.setDefSelected((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
      userCarModel$$2.setCarGroupId(parcel$$1 .readString());
      userCarModel$$2.setRegistrationDate(parcel$$1 .readString());
      userCarModel$$2.setBrandIconImaUrl(parcel$$1 .readString());
      userCarModel$$2.setVin(parcel$$1 .readString());
      userCarModel$$2.setId((parcel$$1 .readInt() < 0)?null:parcel$$1 .readLong());
      userCarModel$$2.setAccount(parcel$$1 .readString());
      userCarModel$$2.setAge((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
      // The Long counterpart of the marker check: int -1 gives null, and any other marker is
      // followed by a long.
      userCarModel$$2.setCid((parcel$$1 .readInt() < 0)?null:parcel$$1 .readLong());
      identityCollection$$1 .put(identity$$1, userCarModel$$2);
      return userCarModel$$2;
    }
  }

}
