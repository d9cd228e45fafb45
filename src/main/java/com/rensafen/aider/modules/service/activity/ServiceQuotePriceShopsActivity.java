/*
 * Lists the shops that quoted a price for an order and routes taps to the shop detail, quote
 * detail or reservation screens. initData reads the order and service type from the Intent and
 * builds the adapter. It then needs coordinates: it takes them from the Intent when both are
 * non-empty, and otherwise waits for a device location fix. Both paths end in requestData, which
 * asks the presenter for the list. The presenter answers through onRequestQuotePriceShopsSuccess,
 * which swaps the adapter's rows. The latitude and longitude strings are shared by the request and
 * the shop-detail click.
 */
package com.rensafen.aider.modules.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.service.ServiceQuotePriceShopsContract;
import com.rensafen.aider.databinding.ActivityServiceQuotePriceShopsBinding;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.local.LatLon;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.modules.service.adapter.ServiceQuotePriceShopsAdapter;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.modules.shop.activity.BidShopDetailActivity;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.helper.geo.LocationHelper;
import com.rensafen.aider.other.helper.geo.LocationListener;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.service.ServiceQuotePriceShopsPresenter;

import java.util.List;

public class ServiceQuotePriceShopsActivity
    extends ProgressStateActivity<ActivityServiceQuotePriceShopsBinding, ServiceQuotePriceShopsPresenter>
    implements ServiceQuotePriceShopsContract.View {

  public RecyclerView mRvList;

  /**
   * Never changed in this class, so every request asks for page 1.
   */
  private int page = 1;
  /**
   * Kept as the strings sent to the presenter. They are parsed back to doubles only when opening
   * shop detail.
   */
  private String latitude;
  private String longitude;
  /**
   * Copied from the order on entry and passed once to the adapter constructor.
   */
  private String orderStatus;
  public String title;
  private OrderFormModel orderForm;

  private DataSetModel mDataSet;
  private List<BidShopModel> mBidShops;
  private ServiceQuotePriceShopsAdapter mAdapter;
  private ServiceType serviceType;

  @Override
  public ActivityServiceQuotePriceShopsBinding viewBinding() {
    return ActivityServiceQuotePriceShopsBinding.inflate(getLayoutInflater());
  }

  @Override
  public void injectComponet() {
    getActivityComponet().inject(this);
  }

  @Override
  public BaseView.AnimationType loadingType() {
    return BaseView.AnimationType.PROGRESS;
  }

  @Override
  public BaseView.ProgressStyle progressStyle() {
    return BaseView.ProgressStyle.Wave;
  }

  @Override
  public String emptyText() {
    return ResourcesUtils.getString(R.string.service_quote_price_shops_act_empty_text);
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {

    mRvList = findViewById(R.id.rv_list);

    title = getString(R.string.service_quote_price_shops_act_title);
    mNavigationBar.setTitle(title);
    mRvList.setLayoutManager(new LinearLayoutManager(mContext));
  }

  @Override
  public void initData() {

    // When the extra is absent, orderForm stays null and orderStatus reaches the adapter as null.
    if (getIntent().getParcelableExtra("OrderFormModel") != null) {

      orderForm = ParcelUtils.unwrap(getIntent().getParcelableExtra("OrderFormModel")) ;
      orderStatus = orderForm.getOrderStatus();
    }

    if (getIntent().getSerializableExtra("ServiceType") != null) {
      // A direct cast, so a serializable extra of another type throws ClassCastException.
      serviceType = (ServiceType) getIntent().getSerializableExtra("ServiceType");
    }

    // mBidShops is still null at this point. Rows arrive later through setDataSet in the success
    // callback.
    mAdapter = new ServiceQuotePriceShopsAdapter(mContext, orderStatus, mBidShops, serviceType);
    mRvList.setAdapter(mAdapter);

    // Both coordinates must be non-empty. If either is missing, the device location is looked up
    // instead, and the request waits for that result.
    if (!TextUtils.isEmpty(getIntent().getStringExtra("Latitude"))
        && !TextUtils.isEmpty(getIntent().getStringExtra("Longitude"))) {

      latitude = getIntent().getStringExtra("Latitude");
      longitude = getIntent().getStringExtra("Longitude");

      requestData();
    } else {
      getLocationInfo();
    }

    mAdapter.setOnItemClickListener(new ServiceQuotePriceShopsAdapter.OnItemClickListener() {
      @Override
      public void onContentClick(BidShopModel bidShop, int index) {

        Intent pushIntent = new Intent(mContext, BidShopDetailActivity.class);
        pushIntent.putExtra("BidShopModel", ParcelUtils.wrap(bidShop));
        // The stored strings are parsed back into a LatLon. For example, "31.2" and "121.5" become
        // 31.2 and 121.5.
        pushIntent.putExtra("LocationPoint", ParcelUtils.wrap(new LatLon(
            Double.valueOf(Double.parseDouble(latitude)),
            Double.valueOf(Double.parseDouble(longitude)))));
        pushActivity(pushIntent);
      }

      @Override
      public void onQuotePriceDetailClick(BidShopModel bidShop, int index) {

        Intent pushIntent = new Intent(mContext, ServiceQuotePriceDetailActivity.class);

        // An order without a type gets one from the service type: Bidding maps to "1", any other
        // type to "2". The value is written into orderForm itself, so later clicks and the wrapped
        // extra both carry it.
        if (TextUtils.isEmpty(orderForm.getOrderType())) {
          orderForm.setOrderType(serviceType == ServiceType.Bidding ? "1" : "2");
        }

        pushIntent.putExtra("OrderFormModel", ParcelUtils.wrap(orderForm));
        pushIntent.putExtra("BidShopId", bidShop.getId());

        pushActivity(pushIntent);
      }

      @Override
      public void onReservationClick(BidShopModel bidShop, int index) {

        Intent pushIntent = new Intent(mContext, ServiceReservationActivity.class);
        pushIntent.putExtra("BidShopModel", ParcelUtils.wrap(bidShop));
        pushIntent.putExtra("ServiceType", serviceType);
        pushIntent.putExtra("OrderFormId", orderForm.getId());
        pushActivity(pushIntent);
      }
    });
  }

  private void getLocationInfo() {

    // On success, the fix is stored as strings and the request is sent. On error, the code and
    // message go to stateLocation to show the location error state.
    LocationHelper.getInstance(this).setSingleLocationListener(
        new LocationListener() {
          @Override
          public void onLocationSuccuss(Location location) {

            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            requestData();
          }

          @Override
          public void onLocationError(int errorCode, String errorInfo) {
            stateLocation(errorCode, errorInfo);
          }
        });
  }

  private void requestData() {

    // Switches to the content state before the presenter call, so the list area is showing when
    // the result arrives.
    stateContent(true);
    mPresenter.requestQuotePriceShops(orderForm.getId(), latitude, longitude, page);
  }

  @Override
  public View.OnClickListener onReloadClickListener() {
    // Reload always retries through a location lookup, even when the coordinates first came from
    // the Intent. In that case the device position replaces them.
    return view -> getLocationInfo();
  }

  @Override
  public void onRequestQuotePriceShopsSuccess(DataSetModel dataSet) {

    mDataSet = dataSet;
    // The adapter list is replaced, not appended to, which fits the fixed page number.
    mBidShops = dataSet.getBidShops();
    mAdapter.setDataSet(mBidShops);
    mAdapter.notifyDataSetChanged();
  }
}
