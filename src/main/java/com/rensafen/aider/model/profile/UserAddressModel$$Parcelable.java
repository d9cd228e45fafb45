/*
 * Wraps a UserAddressModel so Android can pass it through a Parcel, writing and reading its eleven
 * properties through the bean getters and setters in one fixed order. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and hand it to the static write or read. Within
 * one parcel, an instance that has already been written is sent only as its key. Nullable Integer
 * and Long properties carry a marker int before the value. The stream holds no field names, so any
 * change to the order in write must be mirrored exactly in read.
 */
package com.rensafen.aider.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserAddressModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.profile.UserAddressModel>
{

  private com.rensafen.aider.model.profile.UserAddressModel userAddressModel$$0;

  /**
   * Android looks up this public static field to rebuild the wrapper on the receiving side. Each
   * createFromParcel call decodes a new model with an identity table of its own.
   */
  public static final Creator<UserAddressModel$$Parcelable> CREATOR = new Creator<UserAddressModel$$Parcelable>() {


    public UserAddressModel$$Parcelable createFromParcel(Parcel parcel) {
      return new UserAddressModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public UserAddressModel$$Parcelable[] newArray(int size) {
      return new UserAddressModel$$Parcelable[size];
    }
  }
  ;

  public UserAddressModel$$Parcelable(com.rensafen.aider.model.profile.UserAddressModel userAddressModel$$1) {
    userAddressModel$$0 = userAddressModel$$1;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(userAddressModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.rensafen.aider.model.profile.UserAddressModel userAddressModel$$1, Parcel parcel$$0, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey answers -1 for an object not yet written. Any other value means this instance already
    // went into this parcel, so only its key is written, and read returns the earlier object for
    // it.
    int identity$$0 = identityCollection$$0 .getKey(userAddressModel$$1);
    if (identity$$0 != -1) {
      parcel$$0 .writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new key. The key is written before the
      // properties so read can tie the rebuilt object to it.
      parcel$$0 .writeInt(identityCollection$$0 .put(userAddressModel$$1));
      parcel$$0 .writeString(userAddressModel$$1.getAreaCode());
      parcel$$0 .writeString(userAddressModel$$1.getAddress());
      parcel$$0 .writeString(userAddressModel$$1.getProvince());
      // A null Integer is written as -1 alone; otherwise 1 is written and then the value. For
      // example, defSelected 0 becomes the ints 1, 0.
      if (userAddressModel$$1.getDefSelected() == null) {
        parcel$$0 .writeInt(-1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeInt(userAddressModel$$1.getDefSelected());
      }
      parcel$$0 .writeString(userAddressModel$$1.getCity());
      parcel$$0 .writeString(userAddressModel$$1.getDistrict());
      parcel$$0 .writeString(userAddressModel$$1.getLatitude());
      parcel$$0 .writeString(userAddressModel$$1.getLocation());
      // The id uses the same marker scheme but writes the value as a long: id 42 becomes int 1
      // then long 42, while null becomes int -1 with no long.
      if (userAddressModel$$1.getId() == null) {
        parcel$$0 .writeInt(-1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeLong(userAddressModel$$1.getId());
      }
      parcel$$0 .writeString(userAddressModel$$1.getAccount());
      parcel$$0 .writeString(userAddressModel$$1.getLongitude());
    }
  }

  public com.rensafen.aider.model.profile.UserAddressModel getParcel() {
    return userAddressModel$$0;
  }

  /**
   * No file descriptors are written, so the content flags stay 0.
   */
  public int describeContents() {
    return  0;
  }

  /**
   * Reads the key first. A key already seen returns the instance built earlier from this parcel,
   * while a new key gets a fresh model filled in the same order write used.
   */
  public static com.rensafen.aider.model.profile.UserAddressModel read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$1 .readInt();
    if (identityCollection$$1 .containsKey(identity$$1)) {
      // A key that is still reserved belongs to an object whose properties are still being read,
      // so returning it would hand back a half-built instance; the code throws instead.
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.profile.UserAddressModel) identityCollection$$1 .get(identity$$1);
    } else {
      // The empty model is stored under a reserved slot before its properties are read. The final
      // put then binds it to the key taken from the stream.
      int key$$1 = identityCollection$$1 .reserve();
      com.rensafen.aider.model.profile.UserAddressModel userAddressModel$$2 = new com.rensafen.aider.model.profile.UserAddressModel();
      identityCollection$$1 .put(key$$1, userAddressModel$$2);
      userAddressModel$$2.setAreaCode(parcel$$1 .readString());
      userAddressModel$$2.setAddress(parcel$$1 .readString());
      userAddressModel$$2.setProvince(parcel$$1 .readString());
      // The marker is read first, and on -1 the value read is skipped, which keeps the stream in
      // step with write.
      userAddressModel$$2.setDefSelected((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
      userAddressModel$$2.setCity(parcel$$1 .readString());
      userAddressModel$$2.setDistrict(parcel$$1 .readString());
      userAddressModel$$2.setLatitude(parcel$$1 .readString());
      userAddressModel$$2.setLocation(parcel$$1 .readString());
      userAddressModel$$2.setId((parcel$$1 .readInt() < 0)?null:parcel$$1 .readLong());
      userAddressModel$$2.setAccount(parcel$$1 .readString());
      userAddressModel$$2.setLongitude(parcel$$1 .readString());
      identityCollection$$1 .put(identity$$1, userAddressModel$$2);
      return userAddressModel$$2;
    }
  }

}
