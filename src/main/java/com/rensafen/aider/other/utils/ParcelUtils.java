/*
 * Delegates to Parceler's Parcels to wrap any object as a Parcelable and unwrap it, with T
 * inferred at the call site.
 */
package com.rensafen.aider.other.utils;

import android.os.Parcelable;

import org.parceler.Parcels;

public class ParcelUtils {

    public static <T> Parcelable wrap(T input) {
        return Parcels.wrap(input);
    }

    public static <T> T unwrap(Parcelable input) {
        return Parcels.unwrap(input);
    }

}
