package cz.garrimex.loterie.generators.lazybrain;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.toolbar.BindingFragment;

import app.animation.LazyBrainInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

/**
 * Adds lazy component and context setup to BindingFragment; the constructor only forwards to it.
 */
public abstract class LazyBrainFragmentBase extends BindingFragment implements c_2 {
  private ContextWrapper componentContext;
  private boolean contextReady;
  private volatile g_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  LazyBrainFragmentBase(int contentLayoutId, d_2 viewBindingFactory) {
      super(contentLayoutId, viewBindingFactory);
  }
  private void initializeContext() {
    if (componentContext == null) {
      // Wrapped once; the flag below is captured from the same context.
      componentContext = g_2.c(super.getContext(), this);
      contextReady = yn.a_2.a(super.getContext());
    }
  }

  /**
   * Gets the component managed by this Fragment.
   */
  @Override
  public final Object a() {
    return componentManager().a();
  }
  @Override
  public Context getContext() {
    // Null only before a context exists and while the recorded flag is false.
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
    // initializeContext and injectFragment are guarded, so running them from both attach overloads
    // is harmless.
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(g_2.d(result, this));
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Subclasses overriding createComponentManager get one call per instance at most.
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
      // Marked first, so an exception from injection leaves the fragment uninjected for good.
      injected = true;
      ((LazyBrainInjector) a())
          .injectLazyBrainFragment((LazyBrainFragment) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if componentContext was already set and if so, if the setting Activity remains
    // the same.
    ContextWrapper componentContext = this.componentContext;
    // A second attach must come from the Activity behind the stored context.
    En.d_2.d(
        componentContext == null
            || g_2.e(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    injectFragment();
  }
}
