/*
 * Callback receiving either a resolved location or a numeric error with message.
 */
package com.rensafen.aider.other.helper.geo;

public interface LocationListener {
    void onLocationSuccuss(Location mLocation);
    void onLocationError(int code, String msg);
}
