/*
 * Extends the base activity with an injected presenter and a container of Rx subscriptions.
 * onCreate creates the CompositeDisposable before the base onCreate runs, so subscriptions added
 * from onViewCreated, initView or initData have a home. onViewCreated calls the subclass's
 * injectComponet and then attaches this view to the presenter. onDestroy detaches the presenter
 * and disposes the subscriptions, and only then runs the base teardown.
 */
package com.rensafen.aider.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.di.component.ActivityComponent;
import com.rensafen.aider.di.component.DaggerActivityComponent;
import com.rensafen.aider.di.module.ActivityModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 带 Presenter 的 activity 父类
 */
public abstract class PresenterActivity<VB extends ViewBinding, T extends IPresenter> extends BaseActivity<VB> {

    @Inject
    public T mPresenter;

    public CompositeDisposable mCompositeDisposable;

    public ActivityComponent getActivityComponet() {
        // Builds a new component on each call from the application's AppComponent and a module
        // holding this activity.
        return DaggerActivityComponent.builder()
                .appComponent(ApplicationProxy.getInstance().getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mCompositeDisposable = (new CompositeDisposable());
        super.onCreate(savedInstanceState);
    }

    // View 初始化，injectComponet 在 initView 方法之前触发
    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        injectComponet();
        // Skipped when injectComponet leaves mPresenter null.
        if (mPresenter != null) {
            ((IPresenter) this.mPresenter).attachView(this);
        }
    }

    /**
     * 定义注入Component 方法
     */
    public abstract void injectComponet();

    @Override
    public void onDestroy() {
        // The presenter is detached and dropped before the base onDestroy clears the binding.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        this.clearDisposable();
        super.onDestroy();
    }

    /**
     * 添加订阅
     */
    public void addDisposable(Disposable disposable) {
        // Created here if called before onCreate sets it up.
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消所有订阅
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // After dispose, the RxJava container disposes anything later added to it at once.
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
        }
    }
}
