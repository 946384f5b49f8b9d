package cz.garrimex.loterie.generators.photohelper;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ticket3.PhotoHelperInjector;

import kotlin.reflect.d_2;

/**
 * Funnels both attach overloads into once-only context wrapping and injection; the constructor
 * only forwards.
 */
public abstract class PhotoHelperFragmentBase extends BindingFragment implements c_2 {
  private ContextWrapper componentContext;
  private boolean contextReady;
  private volatile g_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  PhotoHelperFragmentBase(int contentLayoutId, d_2 viewBindingFactory) {
      super(contentLayoutId, viewBindingFactory);
  }
  private void initializeContext() {
    // Only the first call wraps; a later attach keeps the old wrapped context.
    if (componentContext == null) {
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
    // After detach this still returns the wrapped context if the recorded flag was true.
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
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here use the context from g_2.d, not the raw one.
    return result.cloneInContext(g_2.d(result, this));
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock because another thread may have created it meanwhile.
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
      // Set before the call, so neither a second attach nor a failed injection reruns it.
      injected = true;
      ((PhotoHelperInjector) a())
          .injectPhotoHelperFragment((PhotoHelperFragment) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if componentContext was already set and if so, if the setting Activity remains
    // the same.
    ContextWrapper componentContext = this.componentContext;
    // While a context is stored, only the same Activity may attach again.
    En.d_2.d(
        componentContext == null
            || g_2.e(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    injectFragment();
  }
}
