/*
 * Declares a fragment-scoped Dagger component that takes bindings from AppComponent and
 * FragmentModule and fills the injectable fields of six fragment types. A fragment passes itself
 * to its inject overload, and its fields are set once that call returns.
 */
package com.rensafen.aider.di.component;

import com.rensafen.aider.di.module.FragmentModule;
import com.rensafen.aider.di.scope.FragmentScope;
import com.rensafen.aider.modules.chats.fragment.ConversationListFragment;
import com.rensafen.aider.modules.profile.fragment.ProfileFragment;
import com.rensafen.aider.modules.publish.fragment.LocationCityFragment;
import com.rensafen.aider.modules.service.fragment.BidPriceServiceFragment;
import com.rensafen.aider.modules.service.fragment.FixedPriceServiceFragment;
import com.rensafen.aider.modules.shop.fragment.BidShopFragment;

import dagger.Component;

/**
 * Bindings marked FragmentScope are created once for each instance of this component and shared
 * among the fragments it injects.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponet {
    void inject(ConversationListFragment fragment);

    void inject(ProfileFragment fragment);

    void inject(LocationCityFragment fragment);

    void inject(BidPriceServiceFragment fragment);

    void inject(FixedPriceServiceFragment fragment);

    void inject(BidShopFragment fragment);
}
