/*
 * Connects a Compose game-detail fragment to Hilt. One FragmentComponentManager is created on
 * demand and shared through generatedComponent. Attaching builds a context wrapper from the host
 * context and then passes this instance, cast to GameDetailFragment, to the component's
 * injectGameDetail. getContext, the layout inflater and the default view-model factory all use the
 * component after that.
 */
package cz.garrimex.loterie.casino.game.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import gamedetail.GameDetailInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.compose.fragment.BaseComposeFragment;

public abstract class GameDetailHiltFragment extends BaseComposeFragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManagerCache;

  private final Object lock = new Object();

  /**
   * Set by inject so that injectGameDetail runs at most once, even when both onAttach overloads
   * run.
   */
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
      // Taken from the flag once, when the wrapper is first built, and read by getContext when the
      // base context is null.
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, or after detach, unless contextAvailable was set.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-backed context, so inflated views resolve through
    // Hilt.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (lock) {
        // The second null check, made under the lock, keeps creation to one manager per fragment.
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
      // Set before the call, so an inject triggered during injectGameDetail does nothing.
      injected = true;
      ((GameDetailInjector) generatedComponent()).injectGameDetail(UnsafeCasts.<GameDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // The first attach always passes since the wrapper is null. Reattaching to a different
    // activity than the wrapper's fails the check.
    Preconditions.checkState(wrapperContext == null
          || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
