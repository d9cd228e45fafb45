/*
 * Mutable latitude/longitude pair; the empty constructor and the setters are what
 * LatLon$$Parcelable uses to rebuild a point, while the two-argument constructor sets both values
 * at once.
 */
package com.rensafen.aider.model.local;

import org.parceler.Parcel;

/**
 * 经纬度坐标点
 */
@Parcel(Parcel.Serialization.BEAN)
public class LatLon {

    private double latitude; // 纬度
    private double longitude; // 经度

    public LatLon() {
    }

    public LatLon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Debug text such as LatLon{latitude=30.0, longitude=120.0}, with the doubles in Java's
        // default formatting.
        return "LatLon{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
