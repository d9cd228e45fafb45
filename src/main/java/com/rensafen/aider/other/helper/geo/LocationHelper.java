/*
 * Gets device location fixes from the platform LocationManager for whichever activity or fragment
 * last called getInstance, and reports them to a LocationListener as this package's Location type
 * with reverse-geocoded address fields. Both request methods pick an enabled provider, check the
 * fine-location permission, and register a platform listener whose callbacks pass each fix through
 * setLocationInfo, which stores the raw fix for getUserLocation and geocodes it. Provider failures
 * go through locationProviderError, which turns the provider name or the system location mode into
 * a numeric code. A host must be set through getInstance before either request method runs.
 */
package com.rensafen.aider.other.helper.geo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide singleton observing a lifecycle. The first getInstance call fixes the
 * LocationManager, and later calls return that same instance with the host they pass; the host is
 * released when its lifecycle is destroyed.
 */
public class LocationHelper implements DefaultLifecycleObserver {
    /**
     * Created lazily by whichever getInstance overload runs first; both overloads share it.
     */
    private static LocationHelper mInstance;
    private Activity mActivity;
    private Fragment mFragment;
    private LocationManager mLocationManager;
    private final long LOCATION_INTERVAL_MS = 2000L; // 位置更新最小间隔，单位：毫秒
    private final float LOCATION_MIN_DISTANCE_M = 100F; // 更新距离，单位：米
    /**
     * Last raw platform fix, written by setLocationInfo before the address lookup, so it is set
     * even when geocoding fails.
     */
    private android.location.Location mLocation;

    public static LocationHelper getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new LocationHelper();
            mInstance.mLocationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
        // Setting the activity clears any fragment, so exactly one host is current; the request
        // methods use whichever is non-null.
        mInstance.mActivity = activity;
        mInstance.mFragment = null;
        // A plain Activity that is not a LifecycleOwner is never observed, so onDestroy never
        // clears it.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(mInstance);
        }
        return mInstance;
    }

    public static LocationHelper getInstance(Fragment fragment) {
        if (mInstance == null) {
            mInstance = new LocationHelper();
            // requireActivity throws IllegalStateException if the fragment is not attached on this
            // first call.
            mInstance.mLocationManager = (LocationManager) fragment.requireActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
        mInstance.mFragment = fragment;
        mInstance.mActivity = null;
        fragment.getLifecycle().addObserver(mInstance);
        return mInstance;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Only the current host clears the references; a host replaced by a later getInstance call
        // and destroyed afterwards leaves the newer host in place.
        if (owner == mActivity || owner == mFragment) {
            mActivity = null;
            mFragment = null;
        }
    }

    /**
     * 最近一次定位到的位置，尚未定位时为 null
     */
    public android.location.Location getUserLocation() {
        return mLocation;
    }

    @SuppressLint("MissingPermission")
    public void setSingleLocationListener(LocationListener listener) {
        // Requires a host from getInstance; for a fragment host, requireActivity throws if it is
        // detached.
        Activity mContext = mActivity == null ? mFragment.requireActivity() : mActivity;
        String mLocationProvider = getLocationProvider(mContext);
        if (mLocationProvider != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 on, a missing ACCESS_FINE_LOCATION grant throws SecurityException
                // synchronously to the caller instead of reaching the listener.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    throw new SecurityException("Permission Denial: ACCESS_FINE_LOCATION");
                } else {
                    Activity context = mContext;
                    // The distance argument is 0, so the single-shot request keeps receiving
                    // fixes at the interval until one can be geocoded.
                    mLocationManager.requestLocationUpdates(mLocationProvider, LOCATION_INTERVAL_MS, 0F, new android.location.LocationListener() {
                        // Guards against a second success or error callback once updates have been
                        // removed.
                        private boolean isUpdateing = true;

                        @Override
                        public void onLocationChanged(@NonNull android.location.Location location) {
                            if (isUpdateing) {
                                // 仅在能解析出省份和城市时才视为定位成功
                                List<Address> mAddress = reGoecode(context, location);
                                if (mAddress != null && !mAddress.isEmpty()) {
                                    Address address = mAddress.get(0);
                                    // Only the first address counts; for example, an address with
                                    // a province but a null locality leaves the request waiting
                                    // for the next fix.
                                    if (!TextUtils.isEmpty(address.getAdminArea()) && !TextUtils.isEmpty(address.getLocality())) {
                                        isUpdateing = false;
                                        mLocationManager.removeUpdates(this);
                                        listener.onLocationSuccuss(setLocationInfo(context, location));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onProviderDisabled(@NonNull String provider) {
                            if (isUpdateing) {
                                isUpdateing = false;
                                mLocationManager.removeUpdates(this);
                                locationProviderError(listener, provider);
                            }
                        }
                    });
                }
            } else {
                // Below API 23, no runtime permission check is made before requesting updates.
                Activity context = mContext;
                mLocationManager.requestLocationUpdates(mLocationProvider, LOCATION_INTERVAL_MS, (float) LOCATION_INTERVAL_MS, new android.location.LocationListener() {
                    private boolean isUpdateing = true;

                    @Override
                    public void onLocationChanged(@NonNull android.location.Location location) {
                        // A fix is accepted only when both latitude and longitude are non-zero,
                        // and no geocoding check applies on this path.
                        if (isUpdateing && location.getLatitude() != 0D && location.getLongitude() != 0D) {
                            isUpdateing = false;
                            mLocationManager.removeUpdates(this);
                            listener.onLocationSuccuss(setLocationInfo(context, location));
                        }
                    }

                    @Override
                    public void onProviderDisabled(@NonNull String provider) {
                        if (isUpdateing) {
                            isUpdateing = false;
                            mLocationManager.removeUpdates(this);
                            locationProviderError(listener, provider);
                        }
                    }
                });
            }
        } else {
            // No enabled provider exists, so the error code comes from the system location mode
            // instead of a provider name.
            locationProviderError(listener, null);
        }
    }

    @SuppressLint("MissingPermission")
    public void setLocationListener(LocationListener listener) {
        Activity mContext = mActivity == null ? mFragment.requireActivity() : mActivity;
        String mLocationProvider = getLocationProvider(mContext);
        if (mLocationProvider != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    throw new SecurityException("Permission Denial: ACCESS_FINE_LOCATION");
                } else {
                    Activity context = mContext;
                    // Continuous updates, at least 2000 ms and 100 m apart; this registration is
                    // never removed, so success callbacks continue for every fix and errors do not
                    // stop it.
                    mLocationManager.requestLocationUpdates(mLocationProvider, LOCATION_INTERVAL_MS, LOCATION_MIN_DISTANCE_M, new android.location.LocationListener() {
                        @Override
                        public void onLocationChanged(@NonNull android.location.Location location) {
                            listener.onLocationSuccuss(setLocationInfo(context, location));
                        }

                        @Override
                        public void onProviderDisabled(@NonNull String provider) {
                            locationProviderError(listener, provider);
                        }
                    });
                }
            } else {
                Activity context = mContext;
                mLocationManager.requestLocationUpdates(mLocationProvider, LOCATION_INTERVAL_MS, LOCATION_MIN_DISTANCE_M, new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(@NonNull android.location.Location location) {
                        listener.onLocationSuccuss(setLocationInfo(context, location));
                    }

                    @Override
                    public void onProviderDisabled(@NonNull String provider) {
                        locationProviderError(listener, provider);
                    }
                });
            }
        } else {
            locationProviderError(listener, null);
        }
    }

    /**
     * Prefers GPS over network: with both enabled, GPS is returned; getProviders(true) lists only
     * enabled providers, and null means neither is enabled.
     */
    private String getLocationProvider(Context context) {
        String provider;
        List<String> mLocationList = mLocationManager.getProviders(true);
        if (mLocationList.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (mLocationList.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            provider = null;
        }
        return provider;
    }

    /**
     * Asks for up to five addresses in the default locale; callers read only the first. Returns
     * null when the Geocoder throws IOException.
     */
    private List<Address> reGoecode(Context context, android.location.Location loc) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            return geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 5);
        } catch (IOException mIOException) {
            mIOException.printStackTrace();
            return null;
        }
    }

    /**
     * Latitude and longitude are always set; address fields stay unset when geocoding returns null
     * or an empty list.
     */
    private Location setLocationInfo(Context context, android.location.Location loc) {
        this.mLocation = loc;
        Location mLocation = new Location();
        mLocation.setLatitude(loc.getLatitude());
        mLocation.setLongitude(loc.getLongitude());

        List<Address> mAddress = reGoecode(context, loc);
        if (mAddress != null && !mAddress.isEmpty()) {
            Address address = mAddress.get(0);
            // 国家
            mLocation.setCountry(address.getCountryName());
            // 省份
            mLocation.setProvince(address.getAdminArea());
            // 城市
            mLocation.setCity(address.getLocality());
            // 区县
            mLocation.setDistrict(address.getSubLocality());
            // 街道
            mLocation.setStreet(address.getThoroughfare());
            // 门牌号
            mLocation.setStreetNum(address.getSubThoroughfare());
            // 详细地址
            mLocation.setAddress((address.getThoroughfare() == null ? "" : address.getThoroughfare()) + (address.getSubThoroughfare() == null ? "" : address.getSubThoroughfare()));
            // 地址名称
            mLocation.setName(address.getFeatureName());
        }

        return mLocation;
    }

    /**
     * Codes: GPS disabled gives 6, network disabled gives 2, no provider gives the LOCATION_MODE
     * setting value, and a missing setting gives 8. Any other provider name produces no callback.
     */
    private void locationProviderError(LocationListener listener, @Nullable String provider) {
        if (provider != null) {
            if (provider.equals(LocationManager.GPS_PROVIDER)) {
                listener.onLocationError(6, "定位服务未开启");
            } else if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
                listener.onLocationError(2, "网络定位未开启");
            }
        } else {
            // Uses the current host, so this needs a host just as the request methods do.
            Context context = mActivity == null ? mFragment.requireActivity() : mActivity;
            try {
                int mLocationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                listener.onLocationError(mLocationMode, "定位服务关闭");
            } catch (Settings.SettingNotFoundException mException) {
                mException.printStackTrace();
                listener.onLocationError(8, "定位服务不可用");
            }
        }
    }
}
