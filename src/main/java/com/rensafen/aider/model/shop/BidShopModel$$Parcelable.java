/*
 * Carries a BidShopModel through an Android Parcel by writing each property through its getter and
 * reading it back through its setter, in one fixed sequence. That sequence follows neither
 * declaration order nor any visible grouping, so write and read must change together: adding,
 * removing or moving a field on only one side shifts every later value. The milieu image list and
 * the nested quote price and comment objects are handed to their own wrappers, all sharing one
 * IdentityCollection, so an object reached twice is sent once. Strings go straight to writeString,
 * while each boxed number gets a marker int first.
 */
package com.rensafen.aider.model.shop;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel生成器
 */
public class BidShopModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.rensafen.aider.model.shop.BidShopModel>
{

  private com.rensafen.aider.model.shop.BidShopModel bidShopModel$$0;

  public BidShopModel$$Parcelable(com.rensafen.aider.model.shop.BidShopModel model) {
    bidShopModel$$0 = model;
  }

  /**
   * Starts a fresh identity numbering for this top-level write; the nested writers reuse it.
   */
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    com.rensafen.aider.model.shop.BidShopModel$$Parcelable.write(bidShopModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.rensafen.aider.model.shop.BidShopModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A shop that was already written costs only its number; the full record follows only the
    // first time, headed by the number that put assigns.
    int identity = identityMap.getKey(model);
    if (identity != -1) { parcel.writeInt(identity); } else {
    parcel.writeInt(identityMap.put(model));
    parcel.writeString(model.getProfBrand());
    // Marker pattern for boxed numbers: a distance of 3.2 writes 1 and then the double 3.2, while
    // null writes only -1; the marker is an int for every type, including Float and Long.
    if (model.getDistance() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(model.getDistance());
    }
    parcel.writeString(model.getCity());
    parcel.writeString(model.getLatitude());
    parcel.writeString(model.getDescription());
    if (model.getEfficienScore() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeFloat(model.getEfficienScore());
    }
    parcel.writeString(model.getTitle());
    parcel.writeString(model.getServModus());
    if (model.getUserIsCollect() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // The value travels as a second int after the marker 1, so a set userIsCollect takes two
      // ints.
      parcel.writeInt(model.getUserIsCollect());
    }
    parcel.writeString(model.getProvince());
    if (model.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(model.getId());
    }
    parcel.writeString(model.getThumbLogo());
    parcel.writeString(model.getLongitude());
    parcel.writeString(model.getAddress());
    parcel.writeString(model.getLevel());
    // A null image list writes -1; otherwise the count follows, then each image's record, which
    // may be only an identity number if that image was already written.
    if (model.getMilieuPics() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getMilieuPics().size());
      for (com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage image : model.getMilieuPics()) {
        com.rensafen.aider.model.shop.BidShopModel$BidShopMilieuImage$$Parcelable.write(image, parcel, flags, identityMap);
      }
    }
    parcel.writeString(model.getMobile());
    parcel.writeString(model.getOrigLogo());
    parcel.writeString(model.getThumbFacade());
    if (model.getServScore() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeFloat(model.getServScore());
    }
    parcel.writeString(model.getShopHours());
    // Delegated to the quote price wrapper with the same identityMap; no marker is written here,
    // so that wrapper's record sits inline at this point in the sequence.
    com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable.write(model.getOrderFormQuotePrice(), parcel, flags, identityMap);
    if (model.getTotalScore() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeFloat(model.getTotalScore());
    }
    parcel.writeString(model.getLinkman());
    // The comment data is delegated inline the same way, between linkman and messenger.
    com.rensafen.aider.model.shop.CommentDataModel$$Parcelable.write(model.getCommentData(), parcel, flags, identityMap);
    parcel.writeString(model.getMessenger());
    parcel.writeString(model.getTelphone());
    parcel.writeString(model.getDistrict());
    if (model.getTotalOrder() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getTotalOrder());
    }
    parcel.writeString(model.getLocation());
    parcel.writeString(model.getServItems());
    parcel.writeString(model.getOrigFacade());
    }
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped shop, as set by the constructor or rebuilt by CREATOR.
   */
  public com.rensafen.aider.model.shop.BidShopModel getParcel() {
    return bidShopModel$$0;
  }

  /**
   * Reads one shop record. A number already known returns the earlier instance, and a number whose
   * slot is only reserved signals an object loop and throws ParcelerRuntimeException.
   */
  public static com.rensafen.aider.model.shop.BidShopModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.rensafen.aider.model.shop.BidShopModel)identityMap.get(identity);
    }
    // The empty shop is registered before its fields are read, so nested records that point back
    // to it resolve to this instance.
    int key = identityMap.reserve();
    com.rensafen.aider.model.shop.BidShopModel model = new com.rensafen.aider.model.shop.BidShopModel();
    identityMap.put(key, model);
    model.setProfBrand(parcel.readString());
    java.lang.Double distance = (parcel.readInt() < 0)
        ? null
        : parcel.readDouble();
    model.setDistance(distance);
    model.setCity(parcel.readString());
    model.setLatitude(parcel.readString());
    model.setDescription(parcel.readString());
    java.lang.Float efficienScore = (parcel.readInt() < 0)
        ? null
        : parcel.readFloat();
    model.setEfficienScore(efficienScore);
    model.setTitle(parcel.readString());
    model.setServModus(parcel.readString());
    // The value itself comes from the second readInt; the first one only decides whether a value
    // exists.
    java.lang.Integer userIsCollect = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setUserIsCollect(userIsCollect);
    model.setProvince(parcel.readString());
    java.lang.Long id = (parcel.readInt() < 0)
        ? null
        : parcel.readLong();
    model.setId(id);
    model.setThumbLogo(parcel.readString());
    model.setLongitude(parcel.readString());
    model.setAddress(parcel.readString());
    model.setLevel(parcel.readString());
    // A negative count yields a null list and 0 yields an empty ArrayList, matching what write
    // produced.
    int size = parcel.readInt();
    java.util.ArrayList<com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage> list;
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<com.rensafen.aider.model.shop.BidShopModel.BidShopMilieuImage>(size);
      for (int i = 0; i < size; i++) {
        list.add(com.rensafen.aider.model.shop.BidShopModel$BidShopMilieuImage$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setMilieuPics(list);
    model.setMobile(parcel.readString());
    model.setOrigLogo(parcel.readString());
    model.setThumbFacade(parcel.readString());
    java.lang.Float servScore = (parcel.readInt() < 0)
        ? null
        : parcel.readFloat();
    model.setServScore(servScore);
    model.setShopHours(parcel.readString());
    // Consumes the nested quote price record inline, passing the shared identityMap so that shared
    // references resolve across the whole graph.
    model.setOrderFormQuotePrice(com.rensafen.aider.model.service.OrderFormQuotePriceModel$$Parcelable.read(parcel, identityMap));
    java.lang.Float totalScore = (parcel.readInt() < 0)
        ? null
        : parcel.readFloat();
    model.setTotalScore(totalScore);
    model.setLinkman(parcel.readString());
    model.setCommentData(com.rensafen.aider.model.shop.CommentDataModel$$Parcelable.read(parcel, identityMap));
    model.setMessenger(parcel.readString());
    model.setTelphone(parcel.readString());
    model.setDistrict(parcel.readString());
    java.lang.Integer totalOrder = (parcel.readInt() < 0)
        ? null
        : parcel.readInt();
    model.setTotalOrder(totalOrder);
    model.setLocation(parcel.readString());
    model.setServItems(parcel.readString());
    model.setOrigFacade(parcel.readString());
    com.rensafen.aider.model.shop.BidShopModel result = model;
    // Also stores the shop under the number read from the parcel, for later back-references.
    identityMap.put(identity, result);
    return result;
  }

  /**
   * Android uses this to rebuild the wrapper, and each createFromParcel call starts its own
   * IdentityCollection.
   */
  public static final android.os.Parcelable.Creator<com.rensafen.aider.model.shop.BidShopModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.rensafen.aider.model.shop.BidShopModel$$Parcelable>() {


    public com.rensafen.aider.model.shop.BidShopModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.rensafen.aider.model.shop.BidShopModel$$Parcelable(com.rensafen.aider.model.shop.BidShopModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public com.rensafen.aider.model.shop.BidShopModel$$Parcelable[] newArray(int size) {
      return new com.rensafen.aider.model.shop.BidShopModel$$Parcelable[size];
    }
  };

}
