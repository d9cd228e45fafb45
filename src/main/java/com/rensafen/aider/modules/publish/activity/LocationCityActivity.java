/*
 * City picker screen: a container activity whose root fragment is a new LocationCityFragment
 * holding a copy of the launch intent's extras. onViewCreated injects this activity's dependencies
 * through a Dagger component built on the application component. initView hides the action bar and
 * sets a white status bar in light mode.
 */
package com.rensafen.aider.modules.publish.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ContainerBinding;
import com.rensafen.aider.di.component.DaggerActivityComponent;
import com.rensafen.aider.di.module.ActivityModule;
import com.rensafen.aider.modules.publish.fragment.LocationCityFragment;
import com.rensafen.aider.other.utils.StatusBar;

/**
 * 选择城市：容器界面，根 Fragment 为 LocationCityFragment（城市列表），
 * 其搜索栏再淡入 LocationCitySearchFragment；启动参数原样交给 LocationCityFragment
 */
public class LocationCityActivity extends BaseActivity<ContainerBinding> {

    @Override
    public ContainerBinding viewBinding() {
        return ContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Builds an activity-level component on top of the application component and injects this
        // activity's fields.
        DaggerActivityComponent.builder()
                .appComponent(ApplicationProxy.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Fragment newFragmentInstance() {
        // A new list fragment per screen; the shared newInstance() would keep the previous
        // screen's arguments and views.
        LocationCityFragment fragment = new LocationCityFragment();
        // Copying the extras into a new Bundle keeps the fragment's arguments separate from the
        // intent's own. With no extras the fragment still gets an empty bundle rather than null.
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        hideSupportActionBar();
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);
    }

    @Override
    public void initData() {
    }
}
