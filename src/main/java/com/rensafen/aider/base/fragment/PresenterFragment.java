/*
 * Adds a presenter and a disposable container to BaseFragment. A subclass performs injection in
 * injectComponet, and getFragmentComponet builds a new component on each call from the application
 * component and a module holding this fragment. The presenter is attached before initView and
 * initData run. On view teardown it is detached and the collected disposables are cleared.
 */
package com.rensafen.aider.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.presenter.BasePresenter;
import com.rensafen.aider.di.component.DaggerFragmentComponet;
import com.rensafen.aider.di.component.FragmentComponet;
import com.rensafen.aider.di.module.FragmentModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public abstract class PresenterFragment<VB extends ViewBinding, T extends BasePresenter> extends BaseFragment<VB> {
	@Inject
	public T mPresenter;
	public CompositeDisposable mCompositeDisposable;

	public abstract void injectComponet();

	public FragmentComponet getFragmentComponet() {
		return DaggerFragmentComponet.builder()
			.appComponent(ApplicationProxy.getInstance().getAppComponent())
			.fragmentModule(getFragmentModule())
			.build();
	}

	public FragmentModule getFragmentModule() {
		return new FragmentModule(this);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Made before super.onCreate so it exists for the rest of creation; addDisposable still
		// recreates it if it is null.
		mCompositeDisposable = new CompositeDisposable();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// Injection happens here, after BaseFragment.onCreateView has applied its dialog fallback,
		// and before super.onViewCreated, so the presenter is attached by the time initView and
		// initData run.
		injectComponet();
		if (mPresenter != null) {
			mPresenter.attachView(this);
		}
		super.onViewCreated(view, savedInstanceState);
	}

	public void addDisposable(Disposable disposable) {
		if (mCompositeDisposable == null) {
			mCompositeDisposable = new CompositeDisposable();
		}
		mCompositeDisposable.add(disposable);
	}

	public void clearDisposable() {
		if (mCompositeDisposable != null)
			mCompositeDisposable.clear();
	}

	@Override
	public void onDestroyView() {
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		clearDisposable();
		super.onDestroyView();
	}

}
