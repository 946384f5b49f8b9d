package cz.garrimex.loterie.cylalix.errorhandling;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.toolbar.BindingBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

import app.syndicate.error.SyndicateErrorListener;

public abstract class SyndicateErrorDialogBase extends BindingBottomSheet implements c_2 {
  private ContextWrapper injectedContext;

  private boolean contextInjected;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SyndicateErrorDialogBase(int contentLayoutId, d_2 viewModel) {
    super(contentLayoutId, viewModel);
  }

  private void injectContext() {
    if (injectedContext == null) {
      injectedContext = g_2.c(super.getContext(), this);
      contextInjected = yn.a_2.a(super.getContext());
    }
  }

  public final g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          // Volatile plus this second check means createComponentManager runs at most once.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the callback so the two onAttach overloads notify the listener only once.
      injected = true;
      ((SyndicateErrorListener) a()).onErrorDialogShown((SyndicateErrorDialog) e_2.a(this));
    }
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  @Override
  public Context getContext() {
    // With contextInjected true, the cached wrapper outlives the superclass context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    injectContext();
    return injectedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Super first, so super.getContext() is set before the wrapper is built.
    super.onAttach(context);
    injectContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here resolve through the wrapped context.
    return inflater.cloneInContext(g_2.d(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to a different activity, since the cached wrapper would still wrap the
    // old one.
    En.d_2.d(
        injectedContext == null || g_2.e(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    injectContext();
    inject();
  }
}
