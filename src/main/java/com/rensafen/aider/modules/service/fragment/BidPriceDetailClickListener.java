/*
 * Opens the list of shops that quoted on a bidding order when its detail action is tapped. Like
 * BidPriceContentClickListener, it holds the bidding fragment and lets that fragment launch the
 * Intent. Unlike that listener, it reads coordinates from the user's position in LocationHelper
 * instead of the fragment's stored location, and sends no place name.
 */
package com.rensafen.aider.modules.service.fragment;

import android.content.Intent;

import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.service.activity.ServiceQuotePriceShopsActivity;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.modules.service.listener.OnOrderFormDetailClickListener;
import com.rensafen.aider.other.utils.ParcelUtils;

public class BidPriceDetailClickListener implements OnOrderFormDetailClickListener {

    //----------------------------------------
    //---------------VariableArea-------------
    //----------------------------------------
    public final BidPriceServiceFragment fragment;

    //----------------------------------------
    //---------------LiveCycle----------------
    //----------------------------------------
    public BidPriceDetailClickListener(BidPriceServiceFragment fragment) {
        this.fragment = fragment;
    }


    //----------------------------------------
    //------------Implement-Method------------
    //----------------------------------------
    @Override
    public void onClick(OrderFormModel order, int pos) {
        Intent intent = new Intent(BidPriceServiceFragment.getQuoteContext(fragment), ServiceQuotePriceShopsActivity.class);
        intent.putExtra("OrderFormModel", ParcelUtils.wrap(order));

        // 当前定位
        intent.putExtra("Latitude", "" + BidPriceServiceFragment.getLocationHelper(fragment).getUserLocation().getLatitude());
        intent.putExtra("Longitude", "" + BidPriceServiceFragment.getLocationHelper(fragment).getUserLocation().getLongitude());
        intent.putExtra("ServiceType", ServiceType.Bidding);
        // The fragment launches the screen through pushActivity.
        BidPriceServiceFragment.startQuotePriceShopsActivity(fragment, intent);
    }

}
