/*
 * Finds which of two map apps are installed and opens driving directions in one of them through
 * its URI scheme. One shared instance comes from getInstance, which rebinds it to the given
 * activity's or fragment's context and reloads the display names on every call. Callers read
 * getInstalledMapApps to offer a choice, then pass the chosen MapApp's scheme, a destination and a
 * place name to navigation, which picks the app to start.
 */
package com.rensafen.aider.other.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rensafen.aider.R;
import com.rensafen.aider.model.local.LatLon;
import com.rensafen.aider.model.local.MapApp;
import com.rensafen.aider.other.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 地图导航Helper
 */

public class MapHelper {
    /**
     * One shared instance: it is rebound to the activity or fragment given on each call.
     */
    private static MapHelper mInstance;
    private FragmentActivity mActivity;
    private Fragment mFragment;
    private Context mContext;
    private List<MapApp> mMapApps;
    /**
     * Index 0 pairs with the AMap package and index 1 with Baidu Map; these are the schemes stored
     * in MapApp entries and matched again in navigation.
     */
    private String[] schemes = {
            "amap",
            "baidu"
    };
    private final String amapPackageName = "com.autonavi.minimap";
    public String amapName;
    private final String baidumapPackageName = "com.baidu.BaiduMap";
    public String baiduMapName;

    public String route;

    private MapHelper() {
        mMapApps = new ArrayList<>();
    }

    public static MapHelper getInstance(FragmentActivity activity) {
        if (mInstance == null) {
            mInstance = new MapHelper();
        }
        // The other binding is cleared, so only the latest caller's target is held.
        mInstance.mActivity = activity;
        mInstance.mFragment = null;
        mInstance.init(activity);
        return mInstance;
    }

    public static MapHelper getInstance(Fragment fragment) {
        if (mInstance == null) {
            mInstance = new MapHelper();
        }
        mInstance.mFragment = fragment;
        mInstance.mActivity = null;
        // The fragment must be attached so that getContext is non-null, since init reads resources
        // from it.
        mInstance.init(fragment.getContext());
        return mInstance;
    }

    private void init(Context context) {
        mInstance.mContext = context;
        mInstance.amapName = context.getResources().getString(R.string.bid_shop_detail_amap);
        mInstance.baiduMapName = context.getResources().getString(R.string.bid_shop_detail_baidumap);
        mInstance.route = context.getResources().getString(R.string.bid_shop_detail_route);
    }

    public List<MapApp> getInstalledMapApps() {
        // The same list object is cleared and refilled on each call, so a list returned earlier
        // changes too. The order is AMap, then Baidu Map; with neither installed the list is
        // empty.
        mMapApps.clear();
        if (PhoneUtils.checkInstallAppForPackageName(mContext, amapPackageName)) {
            mMapApps.add(new MapApp(schemes[0], amapName));
        }
        if (PhoneUtils.checkInstallAppForPackageName(mContext, baidumapPackageName)) {
            mMapApps.add(new MapApp(schemes[1], baiduMapName));
        }

        return mMapApps;
    }

    public void navigation(@NonNull LatLon destination, @Nullable LatLon source, @Nullable String scheme, @Nullable String place) {
        // Returns early only when both the coordinates and the place name are missing; a null
        // destination with a name falls back to name-only routes. An empty scheme goes to
        // openMapRoute, and a scheme matching neither entry does nothing.
        if (destination == null && TextUtils.isEmpty(place)) return;

        if (TextUtils.isEmpty(scheme)) {
            openMapRoute(destination, source);
        } else if (scheme.equals(schemes[0])) {
            openAMap(destination, place);
        } else if (scheme.equals(schemes[1])) {
            openBaiduMap(destination, place);
        }
    }

    private void openAMap(@Nullable LatLon destination, @Nullable String shopName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With the intent bound to one package, startActivity throws ActivityNotFoundException
        // when that app is absent, so the scheme should come from getInstalledMapApps.
        intent.setPackage(amapPackageName);
        String schemeUrl;
        if (destination != null) {
            // The start fields are blank and the start name is fixed, so the route begins at the
            // user's location; the source argument of navigation is not used here.
            schemeUrl = "amapuri://route/plan/?sourceApplication=RensaFenAider&sid=&slat=&slon=&sname=我的位置&did=&dlat=" +
                    destination.getLatitude() + "&dlon=" + destination.getLongitude() + "&dname=" + shopName + "&dev=0&t=0";
        } else {
            schemeUrl = "amapuri://route/plan/?sourceApplication=RensaFenAider&sid=&slat=&slon=&sname=我的位置&did=&dlat=&dlon=&dname=" +
                    shopName + "&dev=0&t=0";
        }
        intent.setData(Uri.parse(schemeUrl));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        mContext.startActivity(intent);
    }

    private void openBaiduMap(@Nullable LatLon destination, @NonNull String shopName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(baidumapPackageName);
        String schemeUrl;
        if (destination != null) {
            // Coordinates are sent with coord_type bd09ll, and src carries this app's package
            // name.
            schemeUrl = "baidumap://map/direction?mode=driving&destination=name:" + shopName + "|latlng:" +
                    destination.getLatitude() + "," + destination.getLongitude() +
                    "&coord_type=bd09ll&src=" + PhoneUtils.getPackageName(mContext);
        } else {
            // Without coordinates only the place name is sent, leaving Baidu Map to resolve it.
            schemeUrl = "baidumap://map/direction?mode=driving&destination=" + shopName +
                    "&src=" + PhoneUtils.getPackageName(mContext);
        }
        intent.setData(Uri.parse(schemeUrl));
        mContext.startActivity(intent);
    }

    private void openMapRoute(@NonNull LatLon destination, @NonNull LatLon source) {

    }
}
