/*
 * Shows a confirmation after a service is published. The close control returns to MainActivity,
 * and a button opens the order's detail screen. initData reads the wrapped order and the publish
 * type from the intent; without an order, the detail button shows an info toast instead.
 */
package com.rensafen.aider.modules.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityPublishServiceSuccessBinding;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.widgets.toast.ACToast;

public class PublishServiceSuccessActivity extends BaseActivity<ActivityPublishServiceSuccessBinding> {

    public LinearLayout mToolbarClose;
    public View mShadow;
    public TextView tvToolbarTitle;

    public Button mBtnOrderDetail;
    /**
     * Stays null unless the intent carries an "OrderFormModel" extra.
     */
    private OrderFormModel orderForm;
    private PublishServiceType serviceType;

    public String title, extraError;

    @Override
    public ActivityPublishServiceSuccessBinding viewBinding() {
        return ActivityPublishServiceSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        this.setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);

        mToolbarClose = findViewById(R.id.toolbar_close);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        mBtnOrderDetail = findViewById(R.id.btn_order_detail);

        mShadow = findViewById(R.id.toolbar_shadow);

        title = getString(R.string.public_service_success_act_title);
        extraError = getString(R.string.public_service_success_act_extra_error);

        tvToolbarTitle.setText(title);

        mShadow.setVisibility(View.VISIBLE);

        mToolbarClose.setOnClickListener((view)->{
            dismissToActivity(MainActivity.class);
        });

        mBtnOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(orderForm != null) {

                    Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                    intent.putExtra("OrderFormModel", ParcelUtils.wrap(orderForm));
                    // BidPrice maps to Bidding; any other publish type, including a null one, maps
                    // to Pricing.
                    if(serviceType == PublishServiceType.BidPrice) {
                        intent.putExtra("ServiceType", ServiceType.Bidding);
                    } else {
                        intent.putExtra("ServiceType", ServiceType.Pricing);
                    }
                    pushActivity(intent);

                    // The Handler is bound to the main looper, since onClick runs there, and one
                    // second after the detail screen is pushed it calls
                    // popToActivity(MainActivity.class).
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popToActivity(MainActivity.class);
                        }
                    }, 1000);
                } else {
                    ACToast.showInfo(PublishServiceSuccessActivity.this, extraError, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void initData() {

        // The order status is set to "0" locally before the order is passed on to the detail
        // screen. The type is read only when an order is present, so serviceType stays null
        // otherwise.
        if(this.getIntent().getParcelableExtra("OrderFormModel") != null) {
            this.orderForm = ParcelUtils.unwrap(this.getIntent().getParcelableExtra("OrderFormModel"));
            this.orderForm.setOrderStatus("0");
            this.serviceType = (PublishServiceType) getIntent().getSerializableExtra("ServiceType");
        }
    }
}
