/*
 * Bidding tab of the service page. The constructor sets the order type, service type and publish
 * type fields inherited from ViewPagerServiceFragment to the bidding values. The class also
 * supplies its view binding, injection call and empty-list text. Static accessors let
 * BidPriceContentClickListener and BidPriceDetailClickListener, which hold this fragment, read its
 * context and location and launch screens through it.
 */
package com.rensafen.aider.modules.service.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.databinding.FragmentServicePaginationBinding;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.helper.geo.LocationHelper;
import com.rensafen.aider.other.utils.ResourcesUtils;

/**
 * 竞价Fragment
 */
public class BidPriceServiceFragment extends ViewPagerServiceFragment<FragmentServicePaginationBinding> {
    //----------------------------------------
    //---------------VariableArea-------------
    //----------------------------------------

    /** 单例 */
    public static BidPriceServiceFragment mInstance;

    //----------------------------------------
    //-----------------Event------------------
    //----------------------------------------

    public static BidPriceServiceFragment newInstance() {
        // Caches one instance in mInstance. ServiceFragment builds its tabs with the constructor,
        // so this cache is filled only when this method itself is called.
        if (mInstance == null){
            mInstance = new BidPriceServiceFragment();
        }
        return mInstance;
    }

    //----------------------------------------
    //---------------LiveCycle----------------
    //----------------------------------------

    public BidPriceServiceFragment() {
        // Order type 1 marks bidding, while FixedPriceServiceFragment uses 2. Setting the values
        // here means any fragment created through the no-argument constructor gets them.
        orderType = 1;
        mServiceType = ServiceType.Bidding;
        mPublishServiceType = PublishServiceType.BidPrice;
    }

    //----------------------------------------
    //-----------------Initial----------------
    //----------------------------------------

    @Override
    public FragmentServicePaginationBinding viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates without attaching to the container; the fragment manager adds the returned view
        // itself.
        return FragmentServicePaginationBinding.inflate(inflater, container, false);
    }

    @Override
    public void injectComponet() {
        // The fragment component fills the dialog and presenter fields through
        // BidPriceServiceFragment_MembersInjector.
        getFragmentComponet().inject(this);
    }


    //----------------------------------------
    //----------------MethodSet---------------
    //----------------------------------------

    @Override
    public String emptyText() {
        // Bidding wording for the empty list, read from string resources.
        return ResourcesUtils.getString(R.string.service_fgm_bid_empty_text);
    }

    //----------------------------------------
    //------------Listener-Access-------------
    //----------------------------------------

    // BidPriceContentClickListener / BidPriceDetailClickListener 通过以下方法读取列表页的状态

    public static Context getBidContext(BidPriceServiceFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Returns the same mContext as getBidContext; each listener has its own getter.
     */
    public static Context getQuoteContext(BidPriceServiceFragment fragment) {
        return fragment.mContext;
    }

    public static String getLatitude(BidPriceServiceFragment fragment) {
        // Appending an empty string gives the coordinate as text, so 31.23 gives "31.23".
        return fragment.mLocation.getLatitude() + "";
    }

    public static String getLongitude(BidPriceServiceFragment fragment) {
        return fragment.mLocation.getLongitude() + "";
    }

    public static String getPoi(BidPriceServiceFragment fragment) {
        return fragment.mLocation.getName();
    }

    public static LocationHelper getLocationHelper(BidPriceServiceFragment fragment) {
        // Looks up the LocationHelper for this fragment on every call rather than keeping a
        // reference.
        return LocationHelper.getInstance(fragment);
    }

    public static void startServiceDetailActivity(BidPriceServiceFragment fragment, Intent intent) {
        fragment.pushActivity(intent);
    }

    public static void startQuotePriceShopsActivity(BidPriceServiceFragment fragment, Intent intent) {
        // Same launch path as startServiceDetailActivity; only the calling listener differs.
        fragment.pushActivity(intent);
    }
}
