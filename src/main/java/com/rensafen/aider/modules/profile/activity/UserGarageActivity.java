/*
 * Shows the user's cars as a list and lets the user open a car for editing, add one, delete one or
 * mark one as the default, with each change sent through the presenter. The source passed in the
 * intent decides whether tapping a car opens the edit screen or posts the chosen car on the RxBus
 * and closes the page. The list is fetched on every resume, and the presenter's success callbacks
 * reorder mUserCars so the default car sits first. Pending delete and set-default requests are
 * tracked by list position, with -1 meaning none.
 */
package com.rensafen.aider.modules.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.UserGarageContract;
import com.rensafen.aider.databinding.ActivityUserGarageBinding;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.modules.profile.adapter.UserGarageAdapter;
import com.rensafen.aider.modules.profile.enumerate.UserGarageSource;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.UserGaragePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 个人车辆列表页面
 *
 */
public class UserGarageActivity extends ProgressStateActivity<ActivityUserGarageBinding, UserGaragePresenter> implements UserGarageContract.View {

    public Button mBtnAddCar;

    public RecyclerView mRvList;

    public String title;
    public String emptyText;

    /**
     * 页面数据
     */
    private List<UserCarModel> mUserCars;

    /**
     * 页面适配器
     */
    private UserGarageAdapter mAdapter;

    /**
     * 用户手机号码
     */
    private String mobile;
    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 设置默认车辆位置
     */
    private int defaultCarPosition = -1;
    /**
     * 删除车辆位置
     */
    private int deleteCarPosition = -1;

    /**
     * UserGarageAct的值
     */
    private UserGarageSource source = UserGarageSource.ProfileActity;

    @Override
    public ActivityUserGarageBinding viewBinding() {
        return ActivityUserGarageBinding.inflate(getLayoutInflater());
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
        return emptyText;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        mRvList = findViewById(R.id.rv_list);

        mBtnAddCar = mBinding.btnAddCar;

        title = getString(R.string.user_garage_act_title);
        emptyText = getString(R.string.user_garage_act_empty_text);

        mNavigationBar.setTitle(title);

        // The adapter starts with mUserCars, which is still null until the first list response
        // creates it; later responses hand the filled list over through setDataSet.
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new UserGarageAdapter(mContext, mUserCars);
        mRvList.setAdapter(mAdapter);

        // The listeners read userId and source when a row is clicked, not when they are
        // registered, so the values set in initData are the ones used.
        mAdapter.setOnItemClickListener((view, position) -> {
            UserCarModel userCarModel = mUserCars.get(position);

            // From the service publishing flow a tap picks the car: it is posted on the RxBus
            // under UserGarageActCarChoose and the page closes. From any other source, including
            // the default ProfileActity, the tap opens the edit screen.
            if (source == UserGarageSource.PublishServiceActivity) {
                RxEvent event = new RxEvent();
                event.put("UserGarageActCarChoose", userCarModel);
                RxBus.getDefault().post(event);
                popActivity();

            } else {
                Intent intent = new Intent(mContext, UserCarEditActivity.class);
                intent.putExtra("UserCarEditActCar", ParcelUtils.wrap(userCarModel));
                intent.putExtra("UserId", userId);
                pushActivity(intent);
            }
        });

        mAdapter.setOnDeleteCarClickListener((car,position) -> {
            ACAlertDialog alert = new ACAlertDialog(mContext);
            String confirmButtonText = getString(R.string.button_confirm_text);
            String cancelButtonText = getString(R.string.button_cancel_text);
            alert.showAlertWithCancel(getString(R.string.user_garage_act_delete_car),
                    confirmButtonText, (dialog, which) -> {
                        setProgressStyle(BaseView.ProgressStyle.ActivityIndicator);
                        setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));

                        // The position is saved before the request goes out, so
                        // onRequestDeleteMyCarSuccess can find the deleted car.
                        deleteCarPosition = position;

                        mPresenter.requestDeleteMyCar(userId, mUserCars.get(position).getId());
                    },
                    cancelButtonText, null);
        });

        mAdapter.setOnDefaultCheckChangeListener((car,position, isChecked) -> {
            if (isChecked) {
                setProgressStyle(BaseView.ProgressStyle.ActivityIndicator);
                setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));

                defaultCarPosition = position;

                mPresenter.requestSetDefaultCar(userId, mUserCars.get(position).getId());
            }
        });

        // throttleFirst passes the first click and drops further clicks for DURATION seconds, so a
        // quick double tap opens the add screen once.
        addDisposable(RxView.clicks(mBtnAddCar)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    Intent intent = new Intent(mContext, UserAddCarActivity.class);
                    intent.putExtra("UserId", userId);
                    pushActivity(intent);
                }));
    }

    @Override
    public void initData() {
        // A missing UserId extra gives 0; source keeps its ProfileActity default unless the intent
        // carries a UserGarageAct value.
        userId = getIntent().getLongExtra("UserId", 0);

        if (getIntent().getSerializableExtra("UserGarageAct") != null) {
            source = (UserGarageSource) getIntent().getSerializableExtra("UserGarageAct");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because the request is sent on every resume, the list is fetched again whenever the page
        // comes back, for instance from the edit or add screens.
        mPresenter.requestMyCarList(userId);
    }

    @Override
    public void onRequestMyCarListSuccess(List<UserCarModel> userCars) {
        if (mUserCars == null) {
            mUserCars = new ArrayList<>();
        } else {
            mUserCars.clear();
        }

        // Cars with getDefSelected() == 1 go to index 0 and are saved as the account's default
        // car; the rest keep their order. For [X, Y(default), Z] the list builds as [X], [Y, X],
        // [Y, X, Z]. If several cars are flagged, the last one ends up first. With no cars the
        // empty state is shown instead.
        if (!userCars.isEmpty()) {
            for (int i = 0; i < userCars.size(); i++) {
                UserCarModel userCarModel = userCars.get(i);
                if (userCarModel.getDefSelected() == 1) {
                    mUserCars.add(0, userCarModel);
                    mPresenter.saveUserDefaultCarToDB(AppManager.getInstance().getAccount(), userCarModel);
                } else {
                    mUserCars.add(userCarModel);
                }
            }

            mAdapter.setDataSet(mUserCars);
            mAdapter.notifyDataSetChanged();

        } else {
            stateEmpty();
        }
    }

    @Override
    public void onRequestSetDefaultCarSuccess() {
        if (defaultCarPosition != -1) {
            // All flags are cleared first, so exactly one car is the default afterwards. Example:
            // [A(default), B, C] with C checked at position 2 becomes [A, B], then C is flagged
            // and put in front, giving [C, A, B], and C is written to the local store.
            for (UserCarModel model : mUserCars) {
                model.setDefSelected(0);
            }

            UserCarModel car = mUserCars.remove(defaultCarPosition);
            car.setDefSelected(1);

            mUserCars.add(0, car);
            mPresenter.updateUserDefaultCarToDB(AppManager.getInstance().getAccount(), car);

            mAdapter.setDataSet(mUserCars);
            mAdapter.notifyDataSetChanged();

            defaultCarPosition = -1;
        }
    }

    @Override
    public void onRequestDeleteMyCarSuccess() {
        if (deleteCarPosition != -1) {
            // Only the locally stored default car is touched here: if the deleted car was the
            // default, that record is removed for the current account.
            UserCarModel model = mUserCars.get(deleteCarPosition);

            // getDefSelected() can be null, so it is checked before the comparison with 1.
            if (model.getDefSelected() != null) {
                if (model.getDefSelected() == 1) {
                    mPresenter.deleteUserDefaultCarFromDB(AppManager.getInstance().getAccount());
                }
            }

            deleteCarPosition = -1;
        }
    }

    @Override
    public void onModifyCarSignal(UserCarModel userCar) {
        // Replaces the car whose id matches the signal's car and refreshes the list. Only the
        // first match is replaced, and an unknown id changes nothing. The existing car's id must
        // not be null, since equals is called on it.
        for (int i = 0; i < mUserCars.size(); i++) {
            UserCarModel model = mUserCars.get(i);

            if (model.getId().equals(userCar.getId())) {
                mUserCars.set(i, userCar);
                mAdapter.setDataSet(mUserCars);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
