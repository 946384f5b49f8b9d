/*
 * Base Compose fragment that connects BlockedLocationFragment to a Hilt FragmentComponentManager
 * and injects it once. Attaching wraps the host context and then calls injectFragment. That call
 * obtains the component through componentManager, which is created lazily, casts it to
 * BlockedLocationInjector and calls injectBlockedLocationFragment. The wrapped context is then
 * what getContext and the layout inflater hand out, and view models come from Hilt's factory.
 */
package cz.garrimex.loterie.geolocation;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import geolocation.BlockedLocationInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeFragment;

public abstract class BlockedLocationFragmentBase extends BaseComposeFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;
  /**
   * Copied from FragmentGetContextFix when the wrapper is first built; it decides whether
   * getContext returns null once there is no host context.
   */
  private boolean contextReady;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  private void initializeContext() {
      // The wrapper is made once and never replaced, even if a later attach brings a different
      // host context.
      if (componentContext == null) {
          componentContext =
                  FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }
  /**
   * The component comes from the manager, which componentManager creates on first use.
   */
  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }
  @Override
  public Context getContext() {
    // A missing host context yields null while contextReady is false. When contextReady is true,
    // the previously stored wrapper is returned instead.
    if (super.getContext() == null && !contextReady) {
        return null;
    }
    initializeContext();
    return componentContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is returned, built around the factory from BaseComposeFragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
      super.onAttach(context);
      // The context is wrapped before injectFragment runs. The injected flag keeps the second
      // onAttach overload from injecting again.
      initializeContext();
      injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see the context from FragmentComponentManager.d rather than the plain one.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
      // Unlocked fast path once the volatile field is set; the locked recheck ensures two racing
      // threads do not both build a manager.
      if (componentManager == null) {
          synchronized (componentLock) {
              if (componentManager == null) {
                  componentManager = createComponentManager();
              }
          }
      }
      return componentManager;
  }

  /**
   * Creates the component manager that is stored as a field in  the base class.
   */
  protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  protected void injectFragment() {
      if (!injected) {
          // The flag is set before the inject call, so only the first call across both onAttach
          // overloads injects.
          injected = true;
          ((BlockedLocationInjector) generatedComponent())
              .injectBlockedLocationFragment((BlockedLocationFragment) UnsafeCasts.unsafeCast(this));
      }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if componentContext was already set and if so, if the setting Activity remains
    // the same.
    ContextWrapper componentContext = this.componentContext;
    // An existing wrapper must belong to the activity now attaching; reattaching to a different
    // activity fails here.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    injectFragment();
  }
}
