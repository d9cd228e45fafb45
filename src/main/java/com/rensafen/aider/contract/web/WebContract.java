/*
 * Declares an empty view and presenter pair that add nothing beyond BaseView and IPresenter.
 */
package com.rensafen.aider.contract.web;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

public interface WebContract {
    interface View extends BaseView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
