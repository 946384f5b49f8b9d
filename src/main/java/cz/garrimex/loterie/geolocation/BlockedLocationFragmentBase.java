package cz.garrimex.loterie.geolocation;

import Cn.g_2;

import En.c_2;
import En.d_2;
import En.e_2;

import geolocation.BlockedLocationInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeFragment;

/**
 * Lazily wraps the context and injects once, from whichever attach callback runs.
 */
abstract class BlockedLocationFragmentBase extends BaseComposeFragment implements c_2 {
  private ContextWrapper componentContext;
  private boolean contextReady;
  private volatile g_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  private void initializeContext() {
      if (componentContext == null) {
          componentContext =
                  g_2.c(super.getContext(), this);
          // Captured once, together with the wrapped context, and never recomputed.
          contextReady = yn.a_2.a(super.getContext());
      }
  }
  @Override
  public final Object a() {
      // Builds the manager on first use if no attach has done so yet.
      return componentManager().a();
  }
  @Override
  public Context getContext() {
    // Null only when unattached and the recorded flag is false.
    if (super.getContext() == null && !contextReady) {
        return null;
    }
    initializeContext();
    return componentContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Bn.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
      super.onAttach(context);
      // super.onAttach first, so super.getContext() is available for wrapping.
      initializeContext();
      injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see the context from g_2.d rather than the plain one.
    return result.cloneInContext(g_2.d(result, this));
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final g_2 componentManager() {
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
  protected g_2 createComponentManager() {
      return new g_2(this);
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  protected void injectFragment() {
      if (!injected) {
          // Flag is set ahead of injection, so a throw is never retried.
          injected = true;
          ((BlockedLocationInjector) a())
              .injectBlockedLocationFragment((BlockedLocationFragment) e_2.a(this));
      }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if componentContext was already set and if so, if the setting Activity remains
    // the same.
    ContextWrapper componentContext = this.componentContext;
    // Rejects re-attaching to a different Activity than the stored context came from.
    d_2.d(
        componentContext == null
            || g_2.e(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    injectFragment();
  }
}
