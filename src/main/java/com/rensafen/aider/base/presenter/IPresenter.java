/*
 * Attach and detach pair that ties a presenter to a view of type V.
 */
package com.rensafen.aider.base.presenter;

/**
 * 类名：IPresenter.java
 * 描述：统一接口
 */
public interface IPresenter<V> {
    void attachView(V view);
    void detachView();
}
