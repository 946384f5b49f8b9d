/*
 * Hilt base for a Compose fragment: a lazily built FragmentComponentManager supplies the
 * component, getContext and onGetLayoutInflater hand out contexts wrapped around this fragment,
 * and attach injects the fragment through WebViewInjector. On attach the wrapper is created first
 * and injection follows. The null check on the wrapper and the injected flag keep each step to one
 * run, even when both onAttach overloads fire.
 */
package cz.garrimex.loterie.webview;

import app.compose.fragment.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import webview.WebViewInjector;

public abstract class WebViewFragmentBase extends BaseComposeFragment implements
    GeneratedComponentManager<Object> {
  /**
   * Built from the first base context and kept; a later attach reuses it, and onAttach(Activity)
   * allows that only for the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper; when true, getContext keeps returning the wrapper after the
   * base context becomes null.
   */
  private boolean needsBaseContext;

  /**
   * Volatile so the unlocked check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before initContext has run, needsBaseContext is still false, so a fragment without a base
    // context gets null instead of a wrapper around null.
    if (super.getContext() == null && !needsBaseContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    injectIfNecessary();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking on componentLock: concurrent first callers still create only one
   * manager.
   */
  @NonNull
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The flag is set before the call, so a failed injection is not retried by the other onAttach
   * overload. The component must implement WebViewInjector and this must be a WebViewFragment, or
   * a ClassCastException is thrown.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((WebViewInjector) generatedComponent()).inject(UnsafeCasts.<WebViewFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment would be re-attached to a new activity with the old wrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNecessary();
  }
}
