/*
 * Shows the user's saved addresses in a list and keeps that list in step with server results.
 * initData asks the presenter for the list, and the contract callbacks at the bottom receive the
 * results. Each callback edits mUserAddressModels in place and hands it back to the adapter.
 * Tapping a row posts the chosen address on RxBus and closes the screen. The row menu sets a
 * default or deletes, storing the row index in recyclerViewTouchItemIndex for the later success
 * callback. The add button and the location button both open UserAddressAddActivity; the location
 * path also passes the located address.
 */
package com.rensafen.aider.modules.profile.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.home.UserAddressManageContract;
import com.rensafen.aider.databinding.ActivityUserAddressManageBinding;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.modules.profile.adapter.settings.UserAddressManageAdapter;
import com.rensafen.aider.other.extension.LinearDividerItemDecoration;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.helper.geo.LocationHelper;
import com.rensafen.aider.other.helper.geo.LocationListener;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.profile.settings.UserAddressManagePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *
 * @desc :用户地址管理
 */

public class UserAddressManageActivity extends ProgressStateActivity<ActivityUserAddressManageBinding, UserAddressManagePresenter> implements UserAddressManageContract.View {

    /**
     * Looked up by id in initView rather than taken from the binding.
     */
    public RecyclerView                             mListView;
    private UserAddressManageAdapter                mAdapter;
    /**
     * The adapter and the callbacks all work on this one list. The callbacks keep the default
     * address, if any, at index 0, and the menu and edit handlers index into it directly.
     */
    private List<UserAddressModel>                  mUserAddressModels;
    /**
     * Used as both the left and the right inset of the row divider.
     */
    private float                                   padding                  = 20F;
    private float                                   recyclerViewTouchX;
    private float                                   recyclerViewTouchY;
    /**
     * Index of the row whose menu was last used; -1 until a menu item is tapped. The
     * modify-default and delete success callbacks read it, so it must still point at the same row
     * when they run.
     */
    private int                                     recyclerViewTouchItemIndex  = -1;

    @Override
    public ActivityUserAddressManageBinding viewBinding() {
        return ActivityUserAddressManageBinding.inflate(getLayoutInflater());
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
        return progressStyle;
    }

    @Override
    public boolean hiddenEmptyDrawable() {
        return true;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        mListView = findViewById(R.id.list_view);
        // Wave is the style for the initial list load; the row menu switches to ActivityIndicator
        // before its own requests.
        setProgressStyle(BaseView.ProgressStyle.Wave);
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);
        mNavigationBar.setTitle(R.string.user_address_act_title);
        mNavigationBar.showShadow(true);
        initToolbarRightButton();
        initRecyclerView();
        // Routed through the private onClick, which checks the view id, so only the location
        // button acts.
        mBinding.btnLocation.setOnClickListener(view -> onClick(view));
    }

    @Override
    public void initData() {
        // The response comes back through requestUserAddressListSuccess.
        mPresenter.requestUserAddressList();
    }

    @Override
    public String emptyText() {
        return ResourcesUtils.getString(R.string.user_address_act_empty_text);
    }

    private void initToolbarRightButton() {
        Button button = mNavigationBar.getRightButton();
        button.setText(ResourcesUtils.getString(R.string.user_address_act_add));

        Drawable drawable = ResourcesUtils.getDrawable(R.drawable.btn_add_selector);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the minimum size
        // is set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        button.setCompoundDrawables(drawable, null, null,null);
        button.setCompoundDrawablePadding(2);
        button.setTextColor(mContext.getResources().getColorStateList(R.color.text_black_selector));

        // throttleFirst lets one tap through and drops further taps for DURATION seconds, so a
        // double tap opens the add screen once. The subscription is handed to addDisposable.
        addDisposable(RxView.clicks(button).throttleFirst(DURATION, TimeUnit.SECONDS).subscribe(o -> pushActivity(UserAddressAddActivity.class)));
    }

    private void initRecyclerView() {
        mAdapter = new UserAddressManageAdapter(this, mUserAddressModels);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new LinearDividerItemDecoration(this, 1, padding, padding));
        mListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new UserAddressManageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // Index comes straight from the adapter and is used against mUserAddressModels, so
                // the two must hold the same list.
                UserAddressModel entity = mUserAddressModels.get(index);

                RxEvent event = new RxEvent();
                event.put("UserAddressManageActSelectAddress", entity);
                RxBus.getDefault().post(event);
                // The chosen address travels to whoever listens on the bus under this key; the
                // screen closes right after posting.
                popActivity();
            }

            @Override
            public void onEditClick(int index) {
                UserAddressModel entity = mUserAddressModels.get(index);

                Intent intent = new Intent(mContext, UserAddressAddActivity.class);
                // The index goes along with the wrapped model so the edit screen knows which row
                // it came from.
                intent.putExtra("UserAddressModel", ParcelUtils.wrap(entity));
                intent.putExtra("UserAddressIndex", index);
                pushActivity(intent);
            }
        });

        mAdapter.setItemMenuClickListener(new UserAddressManageAdapter.OnItemMenuClickListener() {
            @Override
            public void onMenuItemClick(@IntRange(from = 1,to = 2) int type, int index) {
                // Stored before any request is sent, because the success callbacks get no index of
                // their own.
                recyclerViewTouchItemIndex = index;
                UserAddressModel item = mUserAddressModels.get(index);
                setProgressStyle(BaseView.ProgressStyle.ActivityIndicator);
                // Type 1 asks to make the row the default right away. Type 2 asks for confirmation
                // first and deletes only when the positive button is pressed. Other values do
                // nothing beyond the progress style change.
                switch (type) {
                    case 1:
                        setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));
                        mPresenter.requestModifyDefaultAddress(item);
                        break;
                    case 2:
                        String positive = ResourcesUtils.getString(R.string.user_address_act_menu_text_delete);
                        mDialog.showAlertWithCancel(ResourcesUtils.getString(R.string.user_address_act_delete_address_tips), (CharSequence) positive, (dialogInterface, witch) -> {
                            setProgressText(ResourcesUtils.getString(R.string.progress_text_delete));
                            mPresenter.requestDeleteAddress(item);
                        });
                        break;
                }
            }
        });
    }

    private void onClick(View view) {
        if(view.getId() == R.id.btn_location) {
            // 判断是否开启定位权限
            if (PhoneUtils.hasLocationPermissions(mContext)) {
                getLocation();
            }else {
                // Without permission the request goes through both launchers with a message
                // resource. The result returns through onRequestPermissionsResult.
                PhoneUtils.requestLocationPermission(this,
                        requestPermissionsLauncher,
                        activityResultLauncher,
                        R.string.add_user_address_act_dialog_location_message,
                        null);
            }
        }
    }

    private void getLocation() {
        ACToast.showAnimated(mContext, R.string.process_text_locationing);
        // A one-shot listener; the animated toast shown just before is dismissed on either
        // outcome.
        LocationHelper.getInstance(this).setSingleLocationListener(new LocationListener() {
            @Override
            public void onLocationSuccuss(Location location) {
                ACToast.dismissAnimated();
                // A location with neither province nor city is treated as a failure. The user is
                // offered manual entry, which opens the add screen with no extras.
                if (TextUtils.isEmpty(location.getProvince()) && TextUtils.isEmpty(location.getCity())) {
                    new ACAlertDialog(mContext).showAlertWithCancel("获取位置失败", (CharSequence) "手动添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pushActivity(UserAddressAddActivity.class);
                        }
                    });
                } else {
                    Intent intent = new Intent(mContext, UserAddressAddActivity.class);
                    // Otherwise the add screen receives the location under the "Location" key,
                    // wrapped by ParcelUtils.
                    intent.putExtra("Location", ParcelUtils.wrap(location));
                    pushActivity(intent);
                }
            }

            @Override
            public void onLocationError(int code, String msg) {
                ACToast.dismissAnimated();
                ACToast.showError(UserAddressManageActivity.this, R.string.location_failure, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(boolean isAllGranted) {
        // Location starts only if every requested permission was granted. A partial grant does
        // nothing.
        if (isAllGranted) {
            getLocation();
        }
    }

    @Override
    public void requestUserAddressListSuccess(List<UserAddressModel> userAddressEntities) {
        // Content is shown only for a non-empty result. An empty list still replaces the data but
        // leaves the current state view alone.
        if (!userAddressEntities.isEmpty()) {
            stateContent(false);
        }

        // The returned list itself becomes the working list, so later edits change that same
        // object.
        mUserAddressModels = userAddressEntities;
        mAdapter.setDataSource(userAddressEntities);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddAddressSuccess(UserAddressModel userAddressEntity) {
        stateContent(false);
        // Covers an add arriving before any list has loaded.
        if (mUserAddressModels == null) mUserAddressModels = new ArrayList<>();

        // A non-default address goes just below an existing default, or at the top if none is
        // marked. For example, with [A(default), B, C], new D gives [A, D, B, C]; with [B, C], it
        // gives [D, B, C].
        if (userAddressEntity.getDefSelected() != 1) {
            int i = 0;
            for (UserAddressModel item : mUserAddressModels) {
                if (item.getDefSelected() == 1) {
                    i = 1;
                    break;
                }
            }
            mUserAddressModels.add(i, userAddressEntity);
        } else {
            // For a new default, the old top row is cleared, assuming it held the default. The
            // rest are sorted by id, highest first, and the new one is put on top.
            if (!mUserAddressModels.isEmpty()) {
                mUserAddressModels.get(0).setDefSelected(0);
                Collections.sort(mUserAddressModels, new Comparator<UserAddressModel>() {
                    @Override
                    public int compare(UserAddressModel o1, UserAddressModel o2) {
                        return o2.getId().compareTo(o1.getId());
                    }
                });
            }

            mUserAddressModels.add(0, userAddressEntity);
        }

        mAdapter.setDataSource(mUserAddressModels);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestModifyDefaultAddressSuccess() {
        // Read before removal, since remove shifts later rows up.
        UserAddressModel item = mUserAddressModels.get(recyclerViewTouchItemIndex);
        mUserAddressModels.get(0).setDefSelected(0);
        // Example: [A(default), B, C] with C touched at index 2. A is cleared, C is taken out, [A,
        // B] is sorted by id descending, and C is marked default and placed first.
        mUserAddressModels.remove(recyclerViewTouchItemIndex);
        Collections.sort(mUserAddressModels, new Comparator<UserAddressModel>() {
            @Override
            public int compare(UserAddressModel o1, UserAddressModel o2) {
                return o2.getId().compareTo(o1.getId());
            }
        });
        item.setDefSelected(1);
        mUserAddressModels.add(0, item);
        mAdapter.setDataSource(mUserAddressModels);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestDeleteAddressSuccess() {
        // Removes the row saved by the menu handler. The adapter is refreshed before the empty
        // check so the list is never stale.
        UserAddressModel item = mUserAddressModels.remove(recyclerViewTouchItemIndex);
        mAdapter.setDataSource(mUserAddressModels);
        mAdapter.notifyDataSetChanged();

        if (mUserAddressModels.isEmpty()) {
            stateEmpty();
        }
    }

    @Override
    public void onDeleteAddressNoticaficationCallback(int position) {
        // A negative position means the row is unknown, so the whole list is fetched again instead
        // of edited.
        if (position < 0) {
            // 重新请求数据刷新列表
            mPresenter.requestUserAddressList();
            return;
        }

        // Removes by position, shows the empty state if nothing remains, then lets the presenter
        // re-sort the list before the adapter refresh.
        mUserAddressModels.remove(position);
        if (mUserAddressModels.isEmpty()) {
            stateEmpty();
        }
        ((UserAddressManagePresenter) mPresenter).sortUserAddressModelList(mUserAddressModels, false);

        mAdapter.setDataSource(mUserAddressModels);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateAddressSuccess(UserAddressModel userAddressEntity) {
        // The index stays 0 if no row has the same id.
        int index = 0;
        for (int i = 0; i < mUserAddressModels.size(); i++) {
            if (mUserAddressModels.get(i).getId().equals(userAddressEntity.getId())) {
                index = i;
                break;
            }
        }
        // The old copy is taken out so the updated model can be reinserted either on top or at its
        // old place.
        mUserAddressModels.remove(index);

        // An update that makes this address the default clears the old top row, sorts the rest by
        // id descending, and puts the updated one first.
        if (userAddressEntity.getDefSelected() == 1) {
            if (!mUserAddressModels.isEmpty()) {
                mUserAddressModels.get(0).setDefSelected(0);
            }
            Collections.sort(mUserAddressModels, (o1, o2) -> o2.getId().compareTo(o1.getId()));
            mUserAddressModels.add(0, userAddressEntity);
        } else {
            // A non-default update goes back to the position it was removed from, so row order is
            // kept.
            mUserAddressModels.add(index, userAddressEntity);
        }


        mAdapter.setDataSource(mUserAddressModels);
        mAdapter.notifyDataSetChanged();
    }
}
