/*
 * Declares the Dagger component for activities: each inject overload fills the @Inject members of
 * one concrete activity type, drawing on ActivityModule and on the bindings AppComponent exposes.
 * A component instance is built on top of an AppComponent instance. Activities therefore get the
 * app-wide HTTP objects, while activity-scoped objects last only as long as the component that
 * created them.
 */
package com.rensafen.aider.di.component;

import android.app.Activity;

import com.rensafen.aider.di.module.ActivityModule;
import com.rensafen.aider.di.scope.ActivityScope;
import com.rensafen.aider.modules.chats.activity.BrowserViewPagerActivity;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.chats.activity.ConversationSearchActivity;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.activity.ExchangeCouponActivity;
import com.rensafen.aider.modules.profile.activity.ProfileInfoActivity;
import com.rensafen.aider.modules.profile.activity.SettingsActivity;
import com.rensafen.aider.modules.profile.activity.UserAddCarActivity;
import com.rensafen.aider.modules.profile.activity.UserCarEditActivity;
import com.rensafen.aider.modules.profile.activity.UserCouponActivity;
import com.rensafen.aider.modules.profile.activity.UserFavoriteActivity;
import com.rensafen.aider.modules.profile.activity.UserFeedbackActivity;
import com.rensafen.aider.modules.profile.activity.UserGarageActivity;
import com.rensafen.aider.modules.profile.activity.UserIntegralActivity;
import com.rensafen.aider.modules.profile.activity.UserNicknameActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserAddressAddActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserAddressManageActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserChangeBindingMobileActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserSetupLoginPasswordActivity;
import com.rensafen.aider.modules.publish.activity.CarBrandListActivity;
import com.rensafen.aider.modules.publish.activity.CarBrandProduceDetailsActivity;
import com.rensafen.aider.modules.publish.activity.LocationCityActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceAddContentActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceSmsCodeActivity;
import com.rensafen.aider.modules.service.activity.ServiceApplyRefundActivity;
import com.rensafen.aider.modules.service.activity.ServiceCommentActivity;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.activity.ServiceQuotePriceDetailActivity;
import com.rensafen.aider.modules.service.activity.ServiceQuotePriceShopsActivity;
import com.rensafen.aider.modules.service.activity.ServiceReservationActivity;
import com.rensafen.aider.modules.shop.activity.BidShopCommentListActivity;
import com.rensafen.aider.modules.shop.activity.BidShopDetailActivity;
import com.rensafen.aider.modules.signin.help.ResetPasswdAccountActivity;
import com.rensafen.aider.modules.signin.help.ResetPasswdActivity;
import com.rensafen.aider.modules.signin.help.ResetPasswdSmsVerifyActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.modules.signin.login.LoginSmsVerifyActivity;
import com.rensafen.aider.modules.web.activity.WebActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Exposes the Activity binding to anything built on this component; AppComponent provides no
     * Activity, so this binding has to come from ActivityModule.
     */
    Activity getActivity();


    /**
     * Dagger matches inject methods by exact parameter type, so each activity that needs injection
     * must be listed with its own overload. A subclass passed through an existing overload gets
     * only the members declared up to the listed class.
     */
    void inject(ProfileInfoActivity activity);

    void inject(MainActivity activity);

    void inject(UserCouponActivity activity);

    void inject(ExchangeCouponActivity activity);

    void inject(UserAddCarActivity activity);

    void inject(UserNicknameActivity activity);

    void inject(WebActivity activity);

    void inject(UserGarageActivity activity);

    void inject(UserFavoriteActivity activity);

    void inject(SettingsActivity activity);

    void inject(UserIntegralActivity activity);

    void inject(UserCarEditActivity activity);

    void inject(UserFeedbackActivity activity);

    void inject(ConversationSearchActivity activity);

    void inject(ChatActivity activity);

    void inject(BrowserViewPagerActivity activity);

    void inject(ServiceReservationActivity activity);

    void inject(ServiceQuotePriceDetailActivity activity);

    void inject(ServiceDetailActivity activity);

    void inject(BidShopDetailActivity activity);

    void inject(BidShopCommentListActivity activity);

    void inject(ServiceQuotePriceShopsActivity activity);

    void inject(ServiceCommentActivity activity);

    void inject(ServiceApplyRefundActivity activity);

    void inject(PublishServiceActivity activity);

    void inject(LocationCityActivity activity);

    void inject(CarBrandListActivity activity);

    void inject(CarBrandProduceDetailsActivity activity);

    void inject(PublishServiceAddContentActivity activity);

    void inject(PublishServiceSmsCodeActivity activity);

    void inject(UserAddressManageActivity activity);

    void inject(UserAddressAddActivity activity);

    void inject(UserChangeBindingMobileActivity activity);

    void inject(UserSetupLoginPasswordActivity activity);

    /**
     * Sign-in and password-reset screens use the same component as the rest, so they draw on the
     * same app-wide HttpAction and HttpServiceFactory as any other activity.
     */
    void inject(LoginActivity activity);

    void inject(LoginSmsVerifyActivity activity);

    void inject(ResetPasswdActivity activity);

    void inject(ResetPasswdSmsVerifyActivity activity);

    void inject(ResetPasswdAccountActivity activity);
}
