/*
 * Empty view and presenter pair; the presenter attaches to this View type.
 */
package com.rensafen.aider.contract.chat;

import com.rensafen.aider.base.presenter.IPresenter;

public interface BrowserViewPagerContract {

    interface View {

    }

    interface Presenter extends IPresenter<View> {
    }

}
