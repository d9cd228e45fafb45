/*
 * Parcels a BidShopMilieuImage, the thumbnail and original picture strings of one shop image,
 * using the same identity-numbered record scheme as the shop wrapper. It runs on its own through
 * CREATOR, or nested inside the shop's image list, where the shop's IdentityCollection is passed
 * in so that an image object appearing twice is sent only once.
 */
package com.rensafen.aider.model.shop;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BidShopModel$BidShopMilieuImage$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage>
{

  private com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage bidShopMilieuImage$$0;

  public BidShopModel$BidShopMilieuImage$$Parcelable(com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage image) {
    bidShopMilieuImage$$0 = image;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.shop.BidShopModel$BidShopMilieuImage$$Parcelable.write(bidShopMilieuImage$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage image, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A known image writes only its number; a new one writes the number returned by put, then
    // thumbMilieu and origMilieu.
    int identity = identityMap.getKey(image);
    if (identity != -1) { parcel.writeInt(identity); } else {
    parcel.writeInt(identityMap.put(image));
    // The thumbnail comes first, then the original; read sets them in that same order, and
    // swapping one side alone would swap the two values.
    parcel.writeString(image.getThumbMilieu());
    parcel.writeString(image.getOrigMilieu());
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage getParcel() {
    return bidShopMilieuImage$$0;
  }

  /**
   * Returns the earlier instance for a known number and throws on a still-reserved one, which
   * marks an object loop.
   */
  public static com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage)identityMap.get(identity);
    }
    // Registers the new image before reading its strings. This new only compiles because
    // BidShopMilieuImage is a static class with a no-argument constructor.
    int key = identityMap.reserve();
    com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage image = new com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage();
    identityMap.put(key, image);
    image.setThumbMilieu(parcel.readString());
    image.setOrigMilieu(parcel.readString());
    com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage result = image;
    identityMap.put(identity, result);
    return result;
  }

  public static final android.os.Parcelable.Creator<BidShopModel$BidShopMilieuImage$$Parcelable> CREATOR = new android.os.Parcelable.Creator<BidShopModel$BidShopMilieuImage$$Parcelable>() {


    // Top-level reads get a fresh IdentityCollection, unlike nested reads, which receive the shop
    // wrapper's collection.
    public BidShopModel$BidShopMilieuImage$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new BidShopModel$BidShopMilieuImage$$Parcelable(com.rensafen.aider.model.shop.BidShopModel$BidShopMilieuImage$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public BidShopModel$BidShopMilieuImage$$Parcelable[] newArray(int size) {
      return new BidShopModel$BidShopMilieuImage$$Parcelable[size];
    }
  };

}
