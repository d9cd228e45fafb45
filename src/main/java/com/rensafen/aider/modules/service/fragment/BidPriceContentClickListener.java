/*
 * Opens the service detail screen when a bidding order is tapped. Each click reads the context and
 * stored location of the held BidPriceServiceFragment through its static accessors. It packs them
 * with the order into an Intent and hands the Intent back to that fragment to launch.
 */
package com.rensafen.aider.modules.service.fragment;

import android.content.Intent;

import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.modules.service.listener.OnServiceContentClickListener;
import com.rensafen.aider.other.utils.ParcelUtils;

public class BidPriceContentClickListener implements OnServiceContentClickListener {

    //----------------------------------------
    //---------------VariableArea-------------
    //----------------------------------------
    public final BidPriceServiceFragment fragment;

    //----------------------------------------
    //---------------LiveCycle----------------
    //----------------------------------------
    public BidPriceContentClickListener(BidPriceServiceFragment fragment) {
        this.fragment = fragment;
    }


    //----------------------------------------
    //------------Implement-Method------------
    //----------------------------------------

    @Override
    public void onClick(OrderFormModel order, int pos) {
        Intent intent = new Intent(BidPriceServiceFragment.getBidContext(fragment), ServiceDetailActivity.class);
        intent.putExtra("OrderFormModel", ParcelUtils.wrap(order));
        // Coordinates arrive as strings built from the fragment's stored location, not from the
        // LocationHelper position that BidPriceDetailClickListener reads.
        intent.putExtra("Latitude", BidPriceServiceFragment.getLatitude(fragment));
        intent.putExtra("Longitude", BidPriceServiceFragment.getLongitude(fragment));
        intent.putExtra("Poi", BidPriceServiceFragment.getPoi(fragment));
        // Tags the detail screen as handling a bidding order.
        intent.putExtra("ServiceType", ServiceType.Bidding);
        // The fragment starts the screen through its own pushActivity rather than this listener
        // starting it.
        BidPriceServiceFragment.startServiceDetailActivity(fragment, intent);
    }
}
