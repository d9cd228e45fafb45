package com.rensafen.aider.base.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 类名：RxPresenter.java
 * 描述：基于 RxJava 的 Presenter，统一管理订阅，View 解绑时取消全部订阅
 */
public class RxPresenter<V> extends BasePresenter<V> {

    /**
     * Holds every request and RxBus subscription made while the view is attached.
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * 添加订阅
     */
    public void addDisposable(Disposable disposable) {
        // Created on first use, so a presenter that never subscribes allocates nothing.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消全部订阅
     */
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            // clear() rather than dispose(), so a presenter attached again can still add new
            // subscriptions.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        // Subscriptions are cleared before the view is released, so no pending callback reaches a
        // detached view.
        unDisposable();
        super.detachView();
    }
}
