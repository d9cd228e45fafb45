/*
 * Shows the personal center screen: a list whose header reflects the logged-in user and whose rows
 * open the profile, favorites, coupons, points, garage, customer service, feedback, tutorial and
 * merchant sign-up screens. initView binds the views, loads the resource strings and registers a
 * local broadcast receiver. initData then builds the two section maps, installs the adapter and
 * its click listeners, and asks the presenter for user info when logged in. The presenter
 * callbacks store the result in mUser and redraw the adapter, and logout clears it. Most taps
 * check the AppManager login flag first and fall back to LoginActivity.
 */
package com.rensafen.aider.modules.profile.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.rensafen.aider.R;
import com.rensafen.aider.base.fragment.ProgressStateFragment;
import com.rensafen.aider.contract.profile.ProfileContract;
import com.rensafen.aider.databinding.FragmentProfileBinding;
import com.rensafen.aider.model.chat.IMErrorCode;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.modules.chats.utils.JMessageHelper;
import com.rensafen.aider.modules.profile.activity.MerchantCooperatActivity;
import com.rensafen.aider.modules.profile.activity.NoviceTeachActivity;
import com.rensafen.aider.modules.profile.activity.ProfileInfoActivity;
import com.rensafen.aider.modules.profile.activity.SettingsActivity;
import com.rensafen.aider.modules.profile.activity.UserCouponActivity;
import com.rensafen.aider.modules.profile.activity.UserFavoriteActivity;
import com.rensafen.aider.modules.profile.activity.UserFeedbackActivity;
import com.rensafen.aider.modules.profile.activity.UserGarageActivity;
import com.rensafen.aider.modules.profile.activity.UserIntegralActivity;
import com.rensafen.aider.modules.profile.adapter.ProfileAdapter;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.modules.web.enumerate.WebPage;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.profile.ProfilePresenter;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 个人中心
 *
 */
public class ProfileFragment extends ProgressStateFragment<FragmentProfileBinding, ProfilePresenter>
        implements ProfileContract.View {

    /**
     * Shared instance; both constructors overwrite it, so it refers to the most recently
     * constructed fragment.
     */
    private static ProfileFragment mInstance;
    /**
     * When an instance already exists, the location argument is ignored; setLocation is the way to
     * change it afterwards.
     */
    public static ProfileFragment newInstance(Location location) {
        if (mInstance == null) {
            mInstance = new ProfileFragment(location);
        }
        return  mInstance;
     }

    /** 标题 */
    public TextView mTvTitle;
    /** 设置 */
    public ImageButton mIbtnSettings;
    /** 列表 */
    public RecyclerView mRvList;

    /** 拨打电话的请求码 */
    private int CALL_PHONE_REQUEST_CODE = 1;
    /** 标题 */
    public String title;
    /** 分组的图片 */
    public int sectionIcons[] = {R.mipmap.ic_garage, R.mipmap.ic_customer_service, R.mipmap.ic_feedback};
    /** 项 */
    public String[] itemTexts;
    /** 项的详情 */
    public String[] itemDetails;
    public LocalBroadcastManager broadcastManager;
    /** 业务合作 */
    public String[] businessCooperations;
    /** 业务合作的图片 */
    public int[] businessCooperationIcons = {R.mipmap.ic_teach, R.mipmap.ic_cooperat};
    /**
     * Hotline text shown in the customer service dialog, loaded in initView.
     */
    public String callPhone;
    public String callPhonePerMissionDesc;
    public int i = 0;

    /** 适配器 */
    private ProfileAdapter mAdapter;
    /** 用户 */
    private UserModel mUser;
    /**
     * Coordinates from this location are sent to the favorites screen; the no-argument constructor
     * starts with a new empty Location.
     */
    private Location mLocation;

    /**
     * Android restores fragments through the public no-argument constructor, so this path must
     * also set mInstance and a non-null location.
     */
    public ProfileFragment() {
        mInstance = this;
        mLocation = new Location();
    }

    public ProfileFragment(Location location) {
        mInstance = this;
        mLocation = location;
    }

    @Override
    public FragmentProfileBinding viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentProfileBinding.inflate(inflater, container, false);
    }

    /**
     * REFRESH loading uses the pull-to-refresh header, which onRefresh answers by requesting user
     * info again.
     */
    @Override
    public AnimationType loadingType() {
        return AnimationType.REFRESH;
    }

    @Override
    public void injectComponet() {
        getFragmentComponet().inject(this);
    }

    @Override
    public ProgressStyle progressStyle() {
        return ProgressStyle.RensaFen;
    }

    @Override
    public int refreshPrimaryColor() {
        return ResourcesUtils.getColor(R.color.white);
    }

    /**
     * Reapplies the same status bar drawable that initView sets, each time the fragment becomes
     * visible after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
        }
    }

    @Override
    public void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        mTvTitle = mBinding.tvTitle;
        mIbtnSettings = mBinding.ibtnSettings;
        // The list is looked up on mView, while the title and settings button come from the
        // binding.
        mRvList = mView.findViewById(R.id.rv_list);

        // These arrays must be loaded before initData, which indexes itemTexts, itemDetails and
        // businessCooperations.
        title = getString(R.string.profile_fgm_title);
        itemTexts = getStringArray(R.array.profile_fgm_section_texts);
        itemDetails = getStringArray(R.array.profile_fgm_section_details);
        businessCooperations = getStringArray(R.array.profile_fgm_business_cooperation_section_texts);
        callPhone = getString(R.string.bid_shop_detail_call_phone);
        callPhonePerMissionDesc = getString(R.string.permission_phone_prompt);

        // The receiver registered here for the rebinding action is unregistered in onDestroy, so
        // the two calls must stay paired.
        broadcastManager = LocalBroadcastManager.getInstance(mContext);
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("UserChangeBindingMobileActBindSuccess");
        broadcastManager.registerReceiver(mBroadcastReceiver, mIntentFilter);

        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
        mTvTitle.setText(title);
        // Only pull-to-refresh is used; this list never pages.
        setEnableLoadMore(false);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // throttleFirst keeps the first tap and drops the rest within DURATION seconds, so a
        // double tap opens settings once.
        addDisposable(
                // 设置
                RxView.clicks(mIbtnSettings).throttleFirst(DURATION, TimeUnit.SECONDS).subscribe(view -> {
                    boolean isLogin = AppManager.getInstance().isLogin();
                    if (isLogin) {
                        Intent intent = new Intent(mContext, SettingsActivity.class);
                        // mUser is wrapped as it stands, which is null until the user info request
                        // has succeeded.
                        intent.putExtra("UserModel", ParcelUtils.wrap(mUser));
                        pushActivity(intent);
                    } else {
                        presenterLoginActivty();
                    }
                }));
    }

    @Override
    public void initData() {
        // LinkedHashMap keeps insertion order, so row positions follow the resource array order
        // that onItemClick tests; for example, the third text is position 2, feedback. Duplicate
        // labels would merge into one row.
        Map<String, String> section0 = new LinkedHashMap<>();
        for (int i = 0; i < itemTexts.length; i++) {
            // itemDetails is read at every index of itemTexts, so the details array needs at least
            // as many entries; an empty detail is stored as "".
            if (!TextUtils.isEmpty(itemDetails[i])) {
                section0.put(itemTexts[i], itemDetails[i]);
            } else {
                section0.put(itemTexts[i], "");
            }
        }

        // Business rows carry no detail text, only their labels.
        Map<String, String> section1 = new LinkedHashMap<>();
        for (int i = 0; i < businessCooperations.length; i++) {
            section1.put(businessCooperations[i], "");
        }

        // Icons pair with rows by position: three section icons for garage, customer service and
        // feedback, and two for tutorials and cooperation.
        mAdapter = new ProfileAdapter(mContext, sectionIcons, section0,
                businessCooperationIcons, section1);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnHeaderViewClickListener(new ProfileAdapter.OnHeaderViewClickListener() {
            @Override
            public void onProfileClick(UserModel user) {
                boolean isLogin = AppManager.getInstance().isLogin();
                if (isLogin) {
                    Intent intent = new Intent(mContext, ProfileInfoActivity.class);
                    intent.putExtra("UserModel", ParcelUtils.wrap(mUser));
                    pushActivity(intent);
                } else {
                    presenterLoginActivty();
                }
            }

            @Override
            public void onFinanceItemClick(UserModel user, int position) {
                boolean isLogin = AppManager.getInstance().isLogin();
                if (isLogin) {
                    if (mUser == null) {
                        return;
                    }
                    if (position == 0) {
                        // 收藏
                        Intent intent = new Intent(mContext, UserFavoriteActivity.class);
                        intent.putExtra("UserId", mUser.getId());
                        // Concatenation with "" turns the coordinates into strings before they are
                        // put into the intent.
                        intent.putExtra("Latitude", "" + mLocation.getLatitude()); // 纬度
                        intent.putExtra("Longitude", "" + mLocation.getLongitude()); // 经度
                        pushActivity(intent);

                    } else if (position == 1) {
                        // 优惠券
                        Intent intent = new Intent(mContext, UserCouponActivity.class);
                        intent.putExtra("UserId", mUser.getId());
                        pushActivity(intent);
                    } else if (position == 2) {
                        // 积分
                        Intent intent = new Intent(mContext, UserIntegralActivity.class);
                        intent.putExtra("UserModel", ParcelUtils.wrap(mUser));
                        pushActivity(intent);
                    }
                } else {
                    presenterLoginActivty();
                }
            }

            @Override
            public void onLoginClick() {
                presenterLoginActivty();
            }
        });

        mAdapter.setOnItemClickListener(new ProfileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int section, int position) {
                // Section 0 rows need a login; section 1 rows open for anyone.
                if (section == 0) {
                    boolean isLogin = AppManager.getInstance().isLogin();
                    if (isLogin) {
                        if (mUser == null) {
                            return;
                        }
                        Intent intent = null;
                        if (position == 0) {
                            // 车库
                            intent = new Intent(mContext, UserGarageActivity.class);
                            // Every section 0 branch reads mUser, so the rows do nothing until
                            // the user info request has succeeded while logged in.
                            intent.putExtra("UserId", mUser.getId());
                        } else if (position == 1) {
                            // 客服
                            if (!TextUtils.isEmpty(mUser.getServMessenger())) {
                                if (!TextUtils.isEmpty(mUser.getUsername())) {
                                    if (mUser.getUsername().equals(mUser.getServMessenger())) {
                                        return;
                                    }
                                }
                                // An IM session already logged in opens the chat at once.
                                // Otherwise JMessageClient logs in with the stored credentials
                                // first: code 0 opens the chat, and any other code is shown as a
                                // toast text looked up through IMErrorCode.
                                IMUserModel imUser = AppManager.getInstance().getIMUser();
                                boolean isLogin1 = imUser.isLogin();
                                if (isLogin1) {
                                    JMessageHelper.pushChatActivity(getActivity(), mUser.getServMessenger(), null);
                                } else {
                                    JMessageClient.login(imUser.getUsername(), imUser.getPassword(), new BasicCallback() {
                                        @Override
                                        public void gotResult(final int code, final String desc) {
                                            if (code == 0) {
                                                JMessageHelper.pushChatActivity(getActivity(), mUser.getServMessenger(), null);
                                            } else {
                                                ACToast.show(getActivity(), IMErrorCode.description(code), 1);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // This local title hides the field of the same name; the dialog
                                // shows it with callPhone, and confirming passes it to
                                // PhoneUtils.call.
                                String title = ResourcesUtils.getString(R.string.profile_fgm_consumer_hotline);
                                mDialog.showAlertWithCancel(title, callPhone,
                                        (dialog, which) -> {
                                            PhoneUtils.call(getActivity(), title, 2);
                                        });
                            }
                            // Returns early because this row opens the chat or the dialog itself
                            // and never builds an Intent for pushActivity.
                            return;
                        } else if (position == 2) {
                            // 意见反馈
                            intent = new Intent(mContext, UserFeedbackActivity.class);
                            intent.putExtra("UserId", mUser.getId());
                        }
                        // Only positions 0 and 2 set intent before this call.
                        pushActivity(intent);
                    } else {
                        presenterLoginActivty();
                    }
                } else if (section == 1) {
                    Intent intent;
                    if (position == 0) {
                        // 交流学习
                        intent = new Intent(mContext, NoviceTeachActivity.class);
                        pushActivity(intent);
                    } else if (position == 1) {
                        // 商家入驻
                        intent = new Intent(mContext, MerchantCooperatActivity.class);
                        // The title comes from the second business string, the label of this row,
                        // and WebPage tags the page for the web screen.
                        intent.putExtra("Title", businessCooperations[1]);
                        intent.putExtra("WebPage", WebPage.MERCHANT_SETTLED);
                        String url = "https://m.shop-portal.example/app/aider/merchantSettled";
                        intent.putExtra("WebUrl", url);
                        pushActivity(intent);
                    }
                }
            }
        });

        // The first load happens only when logged in; logged-out users keep an adapter with no
        // user data.
        boolean isLogin = AppManager.getInstance().isLogin();
        if (isLogin) {
            mPresenter.requestUserInfo(AppManager.getInstance().getAccount());
        }
    }

    /**
     * Later favorites taps read the new location, because the listener reads mLocation at click
     * time.
     */
    public void setLocation(Location location) {
        mLocation = location;
    }

    /**
     * ACTION_CALL dials immediately rather than opening the dialer, which Android allows only once
     * the CALL_PHONE permission has been granted.
     */
    private void callShopPhone(String tel) {
        Intent dialIntent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + tel);
        dialIntent.setData(data);
        startActivity(dialIntent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh requests user info without checking the login flag.
        mPresenter.requestUserInfo(AppManager.getInstance().getAccount());
    }

    /**
     * The user id is stored only when non-null. The refresh is then ended, the content state shown
     * and the adapter rebound, so the header and gated rows use the new user.
     */
    @Override
    public void onRequestUserInfoSuccess(UserModel user) {
        if (user.getId() != null) {
            AppManager.getInstance().setUserId(user.getId());
        }
        finishRefresh();
        setState(StateType.CONTENT);
        this.mUser = user;
        mAdapter.setData(user);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestUserInfoFail(String msg) {
        // A failed request still ends the refresh and shows the content, so the screen does not
        // stay on loading; the previous mUser stays in place.
        finishRefresh();
        setState(StateType.CONTENT);
        ACToast.showInfo(mActivity, msg, 0);
    }

    /**
     * The user passed in is not used; a new request loads the current data from the server.
     */
    @Override
    public void onUserInfoChangeNotification(UserModel user) {
        mPresenter.requestUserInfo(AppManager.getInstance().getAccount());
    }

    /**
     * With the flag off and mUser null, section 0 and header taps lead to LoginActivity again, and
     * the adapter draws its logged-out state.
     */
    @Override
    public void onLogoutSuccessNotification() {
        AppManager.getInstance().setLogin(false);
        mUser = null;
        mAdapter.setData(mUser);
        mAdapter.notifyDataSetChanged();
    }

    private void presenterLoginActivty() {
        presentActivity(LoginActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This call matches the registration in initView.
        broadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * As a field initializer, this receiver already exists when initView registers it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the mobile number is updated in place and the list redrawn, and no new request
            // is made. It assumes mUser is loaded when the rebinding broadcast arrives.
            if (intent.getAction().equals("UserChangeBindingMobileActBindSuccess")) {
                // 更换绑定的手机号码
                String mobile = intent.getStringExtra("Mobile");
                mUser.setMobile(mobile);
                mAdapter.notifyDataSetChanged();
            }
        }
    };

}
