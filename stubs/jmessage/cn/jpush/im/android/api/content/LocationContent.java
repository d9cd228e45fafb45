// Stand-in for the JMessage IM SDK's LocationContent (library not served): a shared-location message body.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class LocationContent extends MessageContent {

    private final double latitude;
    private final double longitude;
    private final int scale;
    private final String address;

    public LocationContent(double latitude, double longitude, int scale, String address) {
        super(ContentType.location);
        this.latitude = latitude;
        this.longitude = longitude;
        this.scale = scale;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getScale() {
        return scale;
    }

    public String getAddress() {
        return address;
    }

    @Override
    protected MessageContent newCopy() {
        return new LocationContent(latitude, longitude, scale, address);
    }
}
