/*
 * Implements FragmentComponet by filling two members in each of six fragment types: the alert
 * dialog from FragmentModule and a presenter built on the HttpServiceFactory that AppComponent
 * exposes. Builder requires both a FragmentModule and an AppComponent. initialize stores the
 * dialog provider and the AppComponent reference, and each inject call runs the matching private
 * injector.
 */
package com.rensafen.aider.di.component;

import com.rensafen.aider.base.fragment.BaseFragment_MembersInjector;
import com.rensafen.aider.base.fragment.PresenterFragment_MembersInjector;
import com.rensafen.aider.di.module.FragmentModule;
import com.rensafen.aider.di.module.FragmentModule_ProvideACDialogFactory;
import com.rensafen.aider.modules.chats.fragment.ConversationListFragment;
import com.rensafen.aider.modules.profile.fragment.ProfileFragment;
import com.rensafen.aider.modules.publish.fragment.LocationCityFragment;
import com.rensafen.aider.modules.service.fragment.BidPriceServiceFragment;
import com.rensafen.aider.modules.service.fragment.FixedPriceServiceFragment;
import com.rensafen.aider.modules.shop.fragment.BidShopFragment;
import com.rensafen.aider.presenter.chats.ConversationListPresenter;
import com.rensafen.aider.presenter.profile.ProfilePresenter;
import com.rensafen.aider.presenter.publish.HomePresenter;
import com.rensafen.aider.presenter.service.ServicePresenter;
import com.rensafen.aider.presenter.shop.BidShopPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponet implements FragmentComponet {
  /**
   * Memoized per component instance, so every fragment injected by one DaggerFragmentComponet gets
   * the same ACAlertDialog. For example, a ProfileFragment and a BidShopFragment injected from one
   * component hold one dialog object, while a second component yields a different dialog.
   */
  private Provider<ACAlertDialog> provideACDialogProvider;
  /**
   * Kept only to reach getRetrofitFactory() when presenters are built.
   */
  private AppComponent appComponent;

  private DaggerFragmentComponet(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Presenters are unscoped: each call builds a new presenter, but all of them receive the
   * HttpServiceFactory that AppComponent caches, so they share one factory. A null from
   * AppComponent fails here with NullPointerException carrying the message below.
   */
  private HomePresenter getHomePresenter() {  
    return new HomePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private BidShopPresenter getBidShopPresenter() {  
    return new BidShopPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private ServicePresenter getServicePresenter() {  
    return new ServicePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private ProfilePresenter getProfilePresenter() {  
    return new ProfilePresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private ConversationListPresenter getConversationListPresenter() {  
    return new ConversationListPresenter(Preconditions.checkNotNull(
        appComponent.getRetrofitFactory(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once from the constructor; the dialog provider wraps FragmentModule's factory, so the
   * dialog is created on the first injection, not here.
   */
  private void initialize(final Builder builder) {  
    this.provideACDialogProvider = DoubleCheck.provider(FragmentModule_ProvideACDialogFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  /**
   * Each public inject delegates to a private injector that returns the instance; that return
   * value is ignored.
   */
  @Override
  public void inject(LocationCityFragment fragment) {  
    injectLocationCityFragment(fragment);
  }

  @Override
  public void inject(BidShopFragment fragment) {  
    injectBidShopFragment(fragment);
  }

  @Override
  public void inject(BidPriceServiceFragment fragment) {  
    injectBidPriceServiceFragment(fragment);
  }

  @Override
  public void inject(FixedPriceServiceFragment fragment) {  
    injectFixedPriceServiceFragment(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {  
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(ConversationListFragment fragment) {  
    injectConversationListFragment(fragment);
  }

  /**
   * Sets the BaseFragment dialog before the PresenterFragment presenter, base-class member first;
   * LocationCityFragment receives a HomePresenter.
   */
  private LocationCityFragment injectLocationCityFragment(LocationCityFragment instance) {  
    BaseFragment_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  private BidShopFragment injectBidShopFragment(BidShopFragment instance) {  
    BaseFragment_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, getBidShopPresenter());
    return instance;
  }

  /**
   * BidPriceServiceFragment and FixedPriceServiceFragment both get a ServicePresenter, but each
   * injection builds its own, so the two fragments do not hold one presenter object.
   */
  private BidPriceServiceFragment injectBidPriceServiceFragment(BidPriceServiceFragment instance) {  
    BaseFragment_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, getServicePresenter());
    return instance;
  }

  private FixedPriceServiceFragment injectFixedPriceServiceFragment(
      FixedPriceServiceFragment instance) {  
    BaseFragment_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, getServicePresenter());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {  
    BaseFragment_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, getProfilePresenter());
    return instance;
  }

  private ConversationListFragment injectConversationListFragment(ConversationListFragment instance) {  
    BaseFragment_MembersInjector.injectMDialog(instance, provideACDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, getConversationListPresenter());
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Neither dependency has a default: build() throws IllegalStateException naming whichever of
     * FragmentModule or AppComponent was not set, checking FragmentModule first.
     */
    public FragmentComponet build() {  
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponet(this);
    }
  
    /**
     * Null is rejected with NullPointerException here at the setter, not at build().
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {  
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
