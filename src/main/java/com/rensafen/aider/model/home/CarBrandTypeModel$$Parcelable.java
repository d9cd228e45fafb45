/*
 * Wraps a CarBrandTypeModel, which is a producer with its car list, as a Parcelable. The static
 * write and read walk the same sequence: identity key, nullable id, producer name, then the car
 * list. Each item of the list is handed to the write and read of the CarBrandProduceModel wrapper.
 * Because the same IdentityCollection is passed down, a car object that appears twice in the list
 * is stored once and read back as one instance. writeToParcel and createFromParcel each begin with
 * a new collection.
 */
package com.rensafen.aider.model.home;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class CarBrandTypeModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.home.CarBrandTypeModel>
{

  private com.rensafen.aider.model.home.CarBrandTypeModel carBrandTypeModel$$0;

  public CarBrandTypeModel$$Parcelable(com.rensafen.aider.model.home.CarBrandTypeModel model) {
    carBrandTypeModel$$0 = model;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.home.CarBrandTypeModel$$Parcelable.write(carBrandTypeModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The field order below is the parcel format; read() must follow the same sequence field by
   * field.
   */
  public static void write(com.rensafen.aider.model.home.CarBrandTypeModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A null model or an instance already written is sent as its identity key only (null is key 0).
    int identity = identityMap.getKey(model);
    // A known identity, null included, causes only its key to be written.
    if (identity != -1) { parcel.writeInt(identity); } else {
    // A new instance: write its fresh key, then its fields.
    parcel.writeInt(identityMap.put(model));
    // id is a nullable Long: -1 alone means null, otherwise 1 followed by the long.
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    parcel.writeString(model.getProducerName());
    // List encoding: -1 for a null list, otherwise the size followed by each car. For example, two
    // cars give 2 followed by two car records, and an empty list gives just 0.
    if (model.getBrandProduceCar() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getBrandProduceCar().size());
      for (com.rensafen.aider.model.home.CarBrandTypeModel.CarBrandProduceModel item : model.getBrandProduceCar()) {
        // Passing identityMap on keeps keys unique across the whole parcel, including the nested
        // cars.
        com.rensafen.aider.model.home.CarBrandTypeModel$CarBrandProduceModel$$Parcelable.write(item, parcel, flags, identityMap);
      }
    }
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.home.CarBrandTypeModel getParcel() {
    return carBrandTypeModel$$0;
  }

  public static com.rensafen.aider.model.home.CarBrandTypeModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the earlier instance. If that key is still only reserved, read throws,
    // because this marks an instance loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.home.CarBrandTypeModel)identityMap.get(identity);
    }
    // Register the new model under a reserved key before reading its fields, so that nested reads
    // referring back to it can find it.
    int key = identityMap.reserve();
    com.rensafen.aider.model.home.CarBrandTypeModel model = new com.rensafen.aider.model.home.CarBrandTypeModel();
    identityMap.put(key, model);
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    model.setProducerName(parcel.readString());
    // A negative size restores null and 0 restores an empty list; the size also serves as the
    // ArrayList's initial capacity.
    int brandProduceCarSize = parcel.readInt();
    java.util.ArrayList<com.rensafen.aider.model.home.CarBrandTypeModel.CarBrandProduceModel> brandProduceCar;
    if (brandProduceCarSize < 0) {
      brandProduceCar = null;
    } else {
      brandProduceCar = new java.util.ArrayList<com.rensafen.aider.model.home.CarBrandTypeModel.CarBrandProduceModel>(brandProduceCarSize);
      for (int i = 0; i < brandProduceCarSize; i++) {
        // Cars are read in the order they were written, using the shared identityMap, so repeated
        // keys resolve to the same car object.
        brandProduceCar.add(com.rensafen.aider.model.home.CarBrandTypeModel$CarBrandProduceModel$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setBrandProduceCar(brandProduceCar);
    com.rensafen.aider.model.home.CarBrandTypeModel result = model;
    // Link the parcel's identity key to this result for later references in the same parcel.
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.home.CarBrandTypeModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.home.CarBrandTypeModel$$Parcelable>() {


    public com.rensafen.aider.model.home.CarBrandTypeModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh IdentityCollection is used for each unparcel, so instance sharing does not cross
      // separate parcels.
      return new com.rensafen.aider.model.home.CarBrandTypeModel$$Parcelable(com.rensafen.aider.model.home.CarBrandTypeModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.home.CarBrandTypeModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.home.CarBrandTypeModel$$Parcelable[size];
    }
  };

}
