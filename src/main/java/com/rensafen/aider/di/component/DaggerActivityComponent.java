/*
 * Builds the dependency graph for one activity and injects its screens. A Builder collects an
 * ActivityModule and an AppComponent, and build() refuses to continue if either is missing.
 * initialize then wraps the module's activity and alert-dialog factories in DoubleCheck, so each
 * component instance hands out one Activity and one ACAlertDialog. Each public inject(...)
 * override passes its activity to a private injectX method. That method stores the shared dialog
 * in the activity's base-class field and, for every screen except LocationCityActivity, a newly
 * built presenter that holds the AppComponent's retrofit factory.
 */
package com.rensafen.aider.di.component;

import android.app.Activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.di.module.ActivityModule;
import com.rensafen.aider.di.module.ActivityModule_ProvideACDialogFactory;
import com.rensafen.aider.di.module.ActivityModule_ProvideActivityFactory;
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
import com.rensafen.aider.presenter.chats.BrowserViewPagerPresenter;
import com.rensafen.aider.presenter.chats.ChatPresenter;
import com.rensafen.aider.presenter.chats.ConversationSearchPresenter;
import com.rensafen.aider.presenter.profile.ExchangeCouponPresenter;
import com.rensafen.aider.presenter.profile.ProfileInfoPresenter;
import com.rensafen.aider.presenter.profile.SettingsPresenter;
import com.rensafen.aider.presenter.profile.UserAddCarPresenter;
import com.rensafen.aider.presenter.profile.UserCarEditPresenter;
import com.rensafen.aider.presenter.profile.UserCouponPresenter;
import com.rensafen.aider.presenter.profile.UserFavoritePresenter;
import com.rensafen.aider.presenter.profile.UserFeedbackPresenter;
import com.rensafen.aider.presenter.profile.UserGaragePresenter;
import com.rensafen.aider.presenter.profile.UserIntegralPresenter;
import com.rensafen.aider.presenter.profile.UserNicknamePresenter;
import com.rensafen.aider.presenter.profile.settings.AddUserAddressPresenter;
import com.rensafen.aider.presenter.profile.settings.UserAddressManagePresenter;
import com.rensafen.aider.presenter.profile.settings.UserChangeBindingMobilePresenter;
import com.rensafen.aider.presenter.profile.settings.UserSetupLoginPasswordPresenter;
import com.rensafen.aider.presenter.publish.CarBrandListPresenter;
import com.rensafen.aider.presenter.publish.CarBrandProduceDetailsPresenter;
import com.rensafen.aider.presenter.publish.HomePresenter;
import com.rensafen.aider.presenter.publish.PublishServiceAddContentPresenter;
import com.rensafen.aider.presenter.publish.PublishServicePresenter;
import com.rensafen.aider.presenter.publish.PublishServiceSmsCodePresenter;
import com.rensafen.aider.presenter.service.ServiceApplyRefundPresenter;
import com.rensafen.aider.presenter.service.ServiceCommentPresenter;
import com.rensafen.aider.presenter.service.ServiceDetailPresenter;
import com.rensafen.aider.presenter.service.ServiceQuotePriceDetailPresenter;
import com.rensafen.aider.presenter.service.ServiceQuotePriceShopsPresenter;
import com.rensafen.aider.presenter.service.ServiceReservationPresenter;
import com.rensafen.aider.presenter.shop.BidShopCommentListPresenter;
import com.rensafen.aider.presenter.shop.BidShopDetailPresenter;
import com.rensafen.aider.presenter.signin.help.ResetPasswdPresenter;
import com.rensafen.aider.presenter.signin.help.ResetPasswdSmsVerifyPresenter;
import com.rensafen.aider.presenter.signin.login.LoginPresenter;
import com.rensafen.aider.presenter.web.WebPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds two cached providers plus the parent AppComponent, all set once in initialize. The dialog
 * and activity are shared by every activity injected through this instance, while presenters are
 * rebuilt on every injection.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * A DoubleCheck-wrapped provider. The first get() asks the module factory for the Activity and
   * caches it, and every later get() returns that same instance.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Cached the same way as the activity provider. Every injectX method reads it, so all activities
   * injected through one component receive the identical ACAlertDialog object.
   */
  private Provider<ACAlertDialog> provideACDialogProvider;
  /**
   * Copied from the Builder, which rejects null, so it is non-null after construction. Every
   * getXPresenter dereferences it to obtain the retrofit factory.
   */
  private AppComponent appComponent;

  /**
   * Private so that only Builder.build() can create an instance, after both required inputs have
   * been checked. initialize runs here, so the providers exist before any inject call.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. Callers chain activityModule(...) and appComponent(...) and then call build().
   * Skipping either setter makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Consumed only by injectMainActivity. A new HomePresenter is constructed on each call.
   * Injecting two MainActivity instances therefore yields two presenters, although both activities
   * share one dialog. If getRetrofitFactory() returns null, checkNotNull throws a
   * NullPointerException with the given message instead of passing null into the constructor.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies the presenter for injectPublishServiceActivity, with a fresh instance per injection
   * wrapping the AppComponent's retrofit factory.
   */
  private PublishServicePresenter getPublishServicePresenter() {
    return new PublishServicePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectPublishServiceAddContentActivity. The retrofit factory is fetched from the
   * AppComponent anew on each call rather than stored in a field here.
   */
  private PublishServiceAddContentPresenter getPublishServiceAddContentPresenter() {
    return new PublishServiceAddContentPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectCarBrandListActivity, and fails with a NullPointerException if the AppComponent
   * yields no retrofit factory.
   */
  private CarBrandListPresenter getCarBrandListPresenter() {
    return new CarBrandListPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by two screens: both injectLoginActivity and injectLoginSmsVerifyActivity call this.
   * Because it constructs with new each time, the two activities never hold the same
   * LoginPresenter object.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from both injectResetPasswdAccountActivity and injectResetPasswdSmsVerifyActivity. The
   * account screen and the SMS-verify screen therefore both receive this presenter type, each as
   * its own instance.
   */
  private ResetPasswdSmsVerifyPresenter getResetPasswdSmsVerifyPresenter() {
    return new ResetPasswdSmsVerifyPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectResetPasswdActivity. It is a different presenter type from the one given to
   * the two screens before it in the reset flow.
   */
  private ResetPasswdPresenter getResetPasswdPresenter() {
    return new ResetPasswdPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies injectCarBrandProduceDetailsActivity with a new presenter per call.
   */
  private CarBrandProduceDetailsPresenter getCarBrandProduceDetailsPresenter() {
    return new CarBrandProduceDetailsPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectUserAddressManageActivity.
   */
  private UserAddressManagePresenter getUserAddressManagePresenter() {
    return new UserAddressManagePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectUserAddressAddActivity. The presenter type name orders its words differently from
   * the activity name, so search for both names when tracing this pair.
   */
  private AddUserAddressPresenter getAddUserAddressPresenter() {
    return new AddUserAddressPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed by injectPublishServiceSmsCodeActivity only.
   */
  private PublishServiceSmsCodePresenter getPublishServiceSmsCodePresenter() {
    return new PublishServiceSmsCodePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed by injectBidShopDetailActivity, with a fresh instance per injection.
   */
  private BidShopDetailPresenter getBidShopDetailPresenter() {
    return new BidShopDetailPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies injectBidShopCommentListActivity.
   */
  private BidShopCommentListPresenter getBidShopCommentListPresenter() {
    return new BidShopCommentListPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies injectServiceDetailActivity.
   */
  private ServiceDetailPresenter getServiceDetailPresenter() {
    return new ServiceDetailPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectServiceQuotePriceShopsActivity.
   */
  private ServiceQuotePriceShopsPresenter getServiceQuotePriceShopsPresenter() {
    return new ServiceQuotePriceShopsPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectProfileInfoActivity.
   */
  private ProfileInfoPresenter getProfileInfoPresenter() {
    return new ProfileInfoPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserNicknameActivity.
   */
  private UserNicknamePresenter getUserNicknamePresenter() {
    return new UserNicknamePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserFavoriteActivity.
   */
  private UserFavoritePresenter getUserFavoritePresenter() {
    return new UserFavoritePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserCouponActivity.
   */
  private UserCouponPresenter getUserCouponPresenter() {
    return new UserCouponPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserIntegralActivity.
   */
  private UserIntegralPresenter getUserIntegralPresenter() {
    return new UserIntegralPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectExchangeCouponActivity.
   */
  private ExchangeCouponPresenter getExchangeCouponPresenter() {
    return new ExchangeCouponPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserGarageActivity.
   */
  private UserGaragePresenter getUserGaragePresenter() {
    return new UserGaragePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserAddCarActivity.
   */
  private UserAddCarPresenter getUserAddCarPresenter() {
    return new UserAddCarPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserFeedbackActivity.
   */
  private UserFeedbackPresenter getUserFeedbackPresenter() {
    return new UserFeedbackPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserChangeBindingMobileActivity.
   */
  private UserChangeBindingMobilePresenter getUserChangeBindingMobilePresenter() {
    return new UserChangeBindingMobilePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserSetupLoginPasswordActivity.
   */
  private UserSetupLoginPasswordPresenter getUserSetupLoginPasswordPresenter() {
    return new UserSetupLoginPasswordPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectSettingsActivity.
   */
  private SettingsPresenter getSettingsPresenter() {
    return new SettingsPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectServiceQuotePriceDetailActivity.
   */
  private ServiceQuotePriceDetailPresenter getServiceQuotePriceDetailPresenter() {
    return new ServiceQuotePriceDetailPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectServiceReservationActivity.
   */
  private ServiceReservationPresenter getServiceReservationPresenter() {
    return new ServiceReservationPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectServiceCommentActivity.
   */
  private ServiceCommentPresenter getServiceCommentPresenter() {
    return new ServiceCommentPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectServiceApplyRefundActivity.
   */
  private ServiceApplyRefundPresenter getServiceApplyRefundPresenter() {
    return new ServiceApplyRefundPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectWebActivity.
   */
  private WebPresenter getWebPresenter() {
    return new WebPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectUserCarEditActivity.
   */
  private UserCarEditPresenter getUserCarEditPresenter() {
    return new UserCarEditPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectConversationSearchActivity.
   */
  private ConversationSearchPresenter getConversationSearchPresenter() {
    return new ConversationSearchPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectChatActivity, with a new ChatPresenter on each injection.
   */
  private ChatPresenter getChatPresenter() {
    return new ChatPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Last presenter factory, used by injectBrowserViewPagerActivity. Like all the others, it
   * depends only on the retrofit factory.
   */
  private BrowserViewPagerPresenter getBrowserViewPagerPresenter() {
    return new BrowserViewPagerPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the Builder's fields once, so later changes to the Builder do not affect this component.
   * Nothing here calls into the AppComponent or the module's provide methods. A null retrofit
   * factory or a failing module method therefore only surfaces on the first injection or get().
   */
  private void initialize(Builder builder) {

    // DoubleCheck defers creation to the first get() and then caches the result behind a lock.
    // Concurrent first calls still produce a single Activity.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Cached the same way as the activity provider. Without DoubleCheck, every injectX call would
    // ask the module for a new dialog rather than reuse one.
    this.provideACDialogProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideACDialogFactory.create(builder.activityModule));
    // Stored here and not wrapped in a provider, because the presenter factories call its
    // getRetrofitFactory() directly on each use.
    this.appComponent = builder.appComponent;
  }

  /**
   * Returns the cached module-provided Activity. Repeated calls on the same component return the
   * same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * The public inject overrides each pass to a private injectX method, which performs the field
   * writes and returns the same instance.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Unlike the other screens, this activity receives only the dialog; no presenter is injected.
   */
  @Override
  public void inject(LocationCityActivity activity) {
    injectLocationCityActivity(activity);
  }

  @Override
  public void inject(PublishServiceActivity activity) {
    injectPublishServiceActivity(activity);
  }

  @Override
  public void inject(PublishServiceAddContentActivity activity) {
    injectPublishServiceAddContentActivity(activity);
  }

  @Override
  public void inject(CarBrandListActivity activity) {
    injectCarBrandListActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Receives a LoginPresenter, the same type the plain login screen gets.
   */
  @Override
  public void inject(LoginSmsVerifyActivity activity) {
    injectLoginSmsVerifyActivity(activity);
  }

  /**
   * Receives a ResetPasswdSmsVerifyPresenter rather than a presenter named after the account
   * screen.
   */
  @Override
  public void inject(ResetPasswdAccountActivity activity) {
    injectResetPasswdAccountActivity(activity);
  }

  @Override
  public void inject(ResetPasswdSmsVerifyActivity activity) {
    injectResetPasswdSmsVerifyActivity(activity);
  }

  @Override
  public void inject(ResetPasswdActivity activity) {
    injectResetPasswdActivity(activity);
  }

  @Override
  public void inject(CarBrandProduceDetailsActivity activity) {
    injectCarBrandProduceDetailsActivity(activity);
  }

  @Override
  public void inject(UserAddressManageActivity activity) {
    injectUserAddressManageActivity(activity);
  }

  @Override
  public void inject(UserAddressAddActivity activity) {
    injectUserAddressAddActivity(activity);
  }

  @Override
  public void inject(PublishServiceSmsCodeActivity activity) {
    injectPublishServiceSmsCodeActivity(activity);
  }

  @Override
  public void inject(BidShopDetailActivity activity) {
    injectBidShopDetailActivity(activity);
  }

  @Override
  public void inject(BidShopCommentListActivity activity) {
    injectBidShopCommentListActivity(activity);
  }

  @Override
  public void inject(ServiceDetailActivity activity) {
    injectServiceDetailActivity(activity);
  }

  @Override
  public void inject(ServiceQuotePriceShopsActivity activity) {
    injectServiceQuotePriceShopsActivity(activity);
  }

  @Override
  public void inject(ProfileInfoActivity activity) {
    injectProfileInfoActivity(activity);
  }

  @Override
  public void inject(UserNicknameActivity activity) {
    injectUserNicknameActivity(activity);
  }

  @Override
  public void inject(UserFavoriteActivity activity) {
    injectUserFavoriteActivity(activity);
  }

  @Override
  public void inject(UserCouponActivity activity) {
    injectUserCouponActivity(activity);
  }

  @Override
  public void inject(UserIntegralActivity activity) {
    injectUserIntegralActivity(activity);
  }

  @Override
  public void inject(ExchangeCouponActivity activity) {
    injectExchangeCouponActivity(activity);
  }

  @Override
  public void inject(UserGarageActivity activity) {
    injectUserGarageActivity(activity);
  }

  @Override
  public void inject(UserAddCarActivity activity) {
    injectUserAddCarActivity(activity);
  }

  @Override
  public void inject(UserFeedbackActivity activity) {
    injectUserFeedbackActivity(activity);
  }

  @Override
  public void inject(UserChangeBindingMobileActivity activity) {
    injectUserChangeBindingMobileActivity(activity);
  }

  @Override
  public void inject(UserSetupLoginPasswordActivity activity) {
    injectUserSetupLoginPasswordActivity(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(ServiceQuotePriceDetailActivity activity) {
    injectServiceQuotePriceDetailActivity(activity);
  }

  @Override
  public void inject(ServiceReservationActivity activity) {
    injectServiceReservationActivity(activity);
  }

  @Override
  public void inject(ServiceCommentActivity activity) {
    injectServiceCommentActivity(activity);
  }

  @Override
  public void inject(ServiceApplyRefundActivity activity) {
    injectServiceApplyRefundActivity(activity);
  }

  @Override
  public void inject(WebActivity activity) {
    injectWebActivity(activity);
  }

  @Override
  public void inject(UserCarEditActivity activity) {
    injectUserCarEditActivity(activity);
  }

  @Override
  public void inject(ConversationSearchActivity activity) {
    injectConversationSearchActivity(activity);
  }

  @Override
  public void inject(ChatActivity activity) {
    injectChatActivity(activity);
  }

  /**
   * Last override; it follows the same delegate pattern as the rest.
   */
  @Override
  public void inject(BrowserViewPagerActivity activity) {
    injectBrowserViewPagerActivity(activity);
  }

  /**
   * Writes the shared dialog first and then the presenter. If building HomePresenter throws
   * because the retrofit factory is null, the activity is left holding the dialog but no
   * presenter.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * Only the base-activity dialog field is set here. Any presenter this screen uses must be
   * obtained some other way.
   */
  private LocationCityActivity injectLocationCityActivity(LocationCityActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    return instance;
  }

  private PublishServiceActivity injectPublishServiceActivity(PublishServiceActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getPublishServicePresenter());
    return instance;
  }

  private PublishServiceAddContentActivity injectPublishServiceAddContentActivity(
      PublishServiceAddContentActivity instance) {
    // The same dialog instance as every other activity injected through this component, because of
    // the DoubleCheck wrapper.
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(
        instance, getPublishServiceAddContentPresenter());
    return instance;
  }

  private CarBrandListActivity injectCarBrandListActivity(CarBrandListActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getCarBrandListPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Uses getLoginPresenter, exactly as injectLoginActivity does, but obtains a separate instance.
   */
  private LoginSmsVerifyActivity injectLoginSmsVerifyActivity(LoginSmsVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Pairs the account screen with getResetPasswdSmsVerifyPresenter. Changing that presenter's
   * constructor affects both this screen and the SMS-verify screen.
   */
  private ResetPasswdAccountActivity injectResetPasswdAccountActivity(
      ResetPasswdAccountActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(
        instance, getResetPasswdSmsVerifyPresenter());
    return instance;
  }

  /**
   * Uses the same presenter factory as injectResetPasswdAccountActivity.
   */
  private ResetPasswdSmsVerifyActivity injectResetPasswdSmsVerifyActivity(
      ResetPasswdSmsVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(
        instance, getResetPasswdSmsVerifyPresenter());
    return instance;
  }

  /**
   * The only reset-flow screen given a ResetPasswdPresenter.
   */
  private ResetPasswdActivity injectResetPasswdActivity(ResetPasswdActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getResetPasswdPresenter());
    return instance;
  }

  private CarBrandProduceDetailsActivity injectCarBrandProduceDetailsActivity(
      CarBrandProduceDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(
        instance, getCarBrandProduceDetailsPresenter());
    return instance;
  }

  private UserAddressManageActivity injectUserAddressManageActivity(
      UserAddressManageActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getUserAddressManagePresenter());
    return instance;
  }

  /**
   * The address-add screen gets AddUserAddressPresenter. A presenter swap here must keep a type
   * the activity's presenter field accepts.
   */
  private UserAddressAddActivity injectUserAddressAddActivity(UserAddressAddActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getAddUserAddressPresenter());
    return instance;
  }

  private PublishServiceSmsCodeActivity injectPublishServiceSmsCodeActivity(
      PublishServiceSmsCodeActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(
        instance, getPublishServiceSmsCodePresenter());
    return instance;
  }

  private BidShopDetailActivity injectBidShopDetailActivity(BidShopDetailActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getBidShopDetailPresenter());
    return instance;
  }

  private BidShopCommentListActivity injectBidShopCommentListActivity(
      BidShopCommentListActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getBidShopCommentListPresenter());
    return instance;
  }

  private ServiceDetailActivity injectServiceDetailActivity(ServiceDetailActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getServiceDetailPresenter());
    return instance;
  }

  private ServiceQuotePriceShopsActivity injectServiceQuotePriceShopsActivity(
      ServiceQuotePriceShopsActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(
        instance, getServiceQuotePriceShopsPresenter());
    return instance;
  }

  private ProfileInfoActivity injectProfileInfoActivity(ProfileInfoActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getProfileInfoPresenter());
    return instance;
  }

  /**
   * Sets the dialog and then a new nickname presenter, returning the same activity reference it
   * received.
   */
  private UserNicknameActivity injectUserNicknameActivity(UserNicknameActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getUserNicknamePresenter());
    return instance;
  }

  private UserFavoriteActivity injectUserFavoriteActivity(UserFavoriteActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getUserFavoritePresenter());
    return instance;
  }

  private UserCouponActivity injectUserCouponActivity(UserCouponActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getUserCouponPresenter());
    return instance;
  }

  private UserIntegralActivity injectUserIntegralActivity(UserIntegralActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getUserIntegralPresenter());
    return instance;
  }

  private ExchangeCouponActivity injectExchangeCouponActivity(ExchangeCouponActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getExchangeCouponPresenter());
    return instance;
  }

  private UserGarageActivity injectUserGarageActivity(UserGarageActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getUserGaragePresenter());
    return instance;
  }

  private UserAddCarActivity injectUserAddCarActivity(UserAddCarActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getUserAddCarPresenter());
    return instance;
  }

  private UserFeedbackActivity injectUserFeedbackActivity(UserFeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getUserFeedbackPresenter());
    return instance;
  }

  private UserChangeBindingMobileActivity injectUserChangeBindingMobileActivity(
      UserChangeBindingMobileActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(
        instance, getUserChangeBindingMobilePresenter());
    return instance;
  }

  private UserSetupLoginPasswordActivity injectUserSetupLoginPasswordActivity(
      UserSetupLoginPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(
        instance, getUserSetupLoginPasswordPresenter());
    return instance;
  }

  /**
   * The settings screen follows the usual two-field pattern: shared dialog, then a fresh
   * SettingsPresenter.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getSettingsPresenter());
    return instance;
  }

  private ServiceQuotePriceDetailActivity injectServiceQuotePriceDetailActivity(
      ServiceQuotePriceDetailActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(
        instance, getServiceQuotePriceDetailPresenter());
    return instance;
  }

  private ServiceReservationActivity injectServiceReservationActivity(
      ServiceReservationActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getServiceReservationPresenter());
    return instance;
  }

  private ServiceCommentActivity injectServiceCommentActivity(ServiceCommentActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getServiceCommentPresenter());
    return instance;
  }

  private ServiceApplyRefundActivity injectServiceApplyRefundActivity(
      ServiceApplyRefundActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getServiceApplyRefundPresenter());
    return instance;
  }

  /**
   * The web screen also receives a retrofit-backed presenter, like the other screens.
   */
  private WebActivity injectWebActivity(WebActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getWebPresenter());
    return instance;
  }

  private UserCarEditActivity injectUserCarEditActivity(UserCarEditActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getUserCarEditPresenter());
    return instance;
  }

  private ConversationSearchActivity injectConversationSearchActivity(
      ConversationSearchActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getConversationSearchPresenter());
    return instance;
  }

  /**
   * Each ChatActivity injection constructs its own ChatPresenter, while the dialog stays shared
   * across the component.
   */
  private ChatActivity injectChatActivity(ChatActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getChatPresenter());
    return instance;
  }

  private BrowserViewPagerActivity injectBrowserViewPagerActivity(
      BrowserViewPagerActivity instance) {
    // The dialog is written before the presenter, matching every other two-step injectX method in
    // this class.
    BaseActivity_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, getBrowserViewPagerPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters reject null at once, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    /**
     * Remains null until activityModule(...) is called. initialize reads it to create both cached
     * providers.
     */
    private ActivityModule activityModule;
    /**
     * Remains null until appComponent(...) is called. It becomes the source of every presenter's
     * retrofit factory.
     */
    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to obtain an instance.
     */
    private Builder() {}

    /**
     * Validates before constructing. For example, calling only activityModule(...) and then
     * build() throws an IllegalStateException whose message is AppComponent's canonical name
     * followed by " must be set".
     */
    public ActivityComponent build() {
      // The module is checked first. When both inputs are missing, the message names
      // ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Both inputs are non-null at this point, so initialize can read them without further
      // checks.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws a NullPointerException on a null argument, so a null never reaches the
      // field. A second call replaces the earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same contract as activityModule(...): null throws immediately, a repeat call overwrites, and
     * the Builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
