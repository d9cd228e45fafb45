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
        // Lazy singleton: later calls return the first instance, even though ServiceFragment
        // builds its own instances with the constructor instead.
        if (mInstance == null){
            mInstance = new BidPriceServiceFragment();
        }
        return mInstance;
    }

    //----------------------------------------
    //---------------LiveCycle----------------
    //----------------------------------------

    public BidPriceServiceFragment() {
        // Order type 1 marks bid orders; the fixed-price fragment uses 2, so these two values must
        // stay distinct.
        orderType = 1;
        mServiceType = ServiceType.Bidding;
        mPublishServiceType = PublishServiceType.BidPrice;
    }

    //----------------------------------------
    //-----------------Initial----------------
    //----------------------------------------

    @Override
    public FragmentServicePaginationBinding viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentServicePaginationBinding.inflate(inflater, container, false);
    }

    /**
     * Field injection goes through the fragment component, which fills the dialog and presenter
     * through the members injector.
     */
    @Override
    public void injectComponet() {
        getFragmentComponet().inject(this);
    }


    //----------------------------------------
    //----------------MethodSet---------------
    //----------------------------------------

    @Override
    public String emptyText() {
        return ResourcesUtils.getString(R.string.service_fgm_bid_empty_text);
    }
}
