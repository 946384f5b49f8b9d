/*
 * The component manager is created lazily under a lock and shared by generatedComponent and
 * inject. The context wrapper is made on the first attach from the base context and then reused by
 * getContext. In each onAttach the wrapper is prepared before inject, so bindFragment receives an
 * attached fragment. The null check on the wrapper and the injected flag let both attach overloads
 * run without duplicate work.
 */
package cz.garrimex.loterie.casino.bridge.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.renverio.web.WebFragmentCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.compose.fragment.BaseComposeDialogFragment;

/**
 * Dialog base that supplies a component-backed context, inflater and view-model factory, and
 * injects once. inject() treats this instance as RenveRioWebFragment.
 */
public abstract class CasinoBridgeHiltFragment extends BaseComposeDialogFragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManagerCache;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Context wrapper handed out by {@link #getContext()}.
   */
  private ContextWrapper componentContext;

  /**
   * Whether {@link #getContext()} may return the wrapper while the base context is still missing.
   */
  private boolean contextAvailable;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Fixed at the same moment as the wrapper, so later changes to the flag do not affect this
      // instance.
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (lock) {
        // Re-checked under the lock. A thread that waited here finds the manager the other thread
        // built and does not make a second one.
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Runs only once, on the first attach.
  protected void inject() {
    if (!injected) {
      // The flag flips first, so a nested call to inject during bindFragment returns without
      // binding again.
      injected = true;
      ((WebFragmentCallback) generatedComponent()).bindFragment(UnsafeCasts.<RenveRioWebFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag unset, this returns null, so callers before attach or
    // after detach must handle null.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory wraps the superclass default, so view models are created through the
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The base attach must finish first, because the wrapper is built from super.getContext().
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach, the existing wrapper's activity must be this same activity, otherwise
    // the check below throws.
    ContextWrapper wrapperContext = componentContext;
    Preconditions.checkState(wrapperContext == null
          || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
