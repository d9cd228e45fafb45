/*
 * Base presenter that keeps the attached view in a public field and, on each attach, opens a
 * database service from the DatabaseHelper singleton for subclasses to use.
 */
package com.rensafen.aider.base.presenter;

import com.rensafen.aider.database.DatabaseHelper;
import com.rensafen.aider.database.DatabaseService;

/**
 * 类名：BasePresenter.java
 * 描述：统一管理、控制View层和逻辑层之间交互
 */
public class BasePresenter<V> implements IPresenter<V> {

    public V mView;

    public DatabaseService mDatabaseService;

    @Override
    public void attachView(V view) {
        mView = view;

        // 打开数据库服务
        mDatabaseService = DatabaseHelper.getInstance().openDatabaseService();
    }

    @Override
    public void detachView() {
        // After detach mView is null, so code that reaches mView later must check for null first.
        mView = null;
    }
}
