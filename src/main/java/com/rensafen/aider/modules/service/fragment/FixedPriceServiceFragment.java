/*
 * Fixed-price tab of the service page, built like BidPriceServiceFragment. Its constructor sets
 * the inherited order type, service type and publish type to the fixed-price values. It also
 * supplies its view binding, injection call and empty-list text, but has no static accessors for
 * click listeners.
 */
package com.rensafen.aider.modules.service.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.databinding.FragmentServicePaginationBinding;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.utils.ResourcesUtils;

/**
 * 一口价Fragment
 */
public class FixedPriceServiceFragment extends ViewPagerServiceFragment<FragmentServicePaginationBinding> {
    //----------------------------------------
    //---------------VariableArea-------------
    //----------------------------------------

    /** 单例 */
    public static FixedPriceServiceFragment mInstance;

    //----------------------------------------
    //---------------LiveCycle----------------
    //----------------------------------------

    public FixedPriceServiceFragment() {
        // Order type 2 marks fixed price, against 1 for bidding; ServiceType.Pricing is the
        // matching tag passed to detail screens.
        orderType = 2;
        mServiceType = ServiceType.Pricing;
        mPublishServiceType = PublishServiceType.FixedPrice;
    }

    //----------------------------------------
    //-----------------Event------------------
    //----------------------------------------

    public static FixedPriceServiceFragment newInstance() {
        // ServiceFragment creates its tabs with the constructor, so mInstance stays null unless
        // this method is called.
        if (mInstance == null){
            mInstance = new FixedPriceServiceFragment();
        }
        return mInstance;
    }

    //----------------------------------------
    //-----------------Initial----------------
    //----------------------------------------

    @Override
    public FragmentServicePaginationBinding viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates without attaching; the fragment manager attaches the returned view.
        return FragmentServicePaginationBinding.inflate(inflater, container, false);
    }

    @Override
    public void injectComponet() {
        // The fragment component fills the dialog and presenter fields through
        // FixedPriceServiceFragment_MembersInjector.
        getFragmentComponet().inject(this);
    }

    //----------------------------------------
    //----------------MethodSet---------------
    //----------------------------------------

    @Override
    public String emptyText() {
        // Fixed-price wording for the empty list, read from string resources.
        return ResourcesUtils.getString(R.string.service_fgm_fixed_empty_text);
    }

}
