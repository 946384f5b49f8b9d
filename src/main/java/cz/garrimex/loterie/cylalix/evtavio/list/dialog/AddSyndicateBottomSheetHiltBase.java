package cz.garrimex.loterie.cylalix.evtavio.list.dialog;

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

import app.cylalix.evtavio.AddSyndicateListener;

/**
 * Both onAttach overloads run the same steps; the guards below keep the repeats harmless.
 */
public abstract class AddSyndicateBottomSheetHiltBase extends BindingBottomSheet implements c_2 {
  private ContextWrapper componentContext;

  private boolean hasSavedContext;

  /** Created lazily; access via {@link #getComponentManager()}. */
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  AddSyndicateBottomSheetHiltBase(final int layoutResId, final d_2 viewModelClass) {
    super(layoutResId, viewModelClass);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.c(super.getContext(), this);
      hasSavedContext = yn.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile field and the recheck under componentLock let
   * createComponentManager run at most once per instance.
   */
  public final g_2 getComponentManager() {
    if (componentManager == null) {
      Object object;
      object = componentLock;
      synchronized (object) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden.
   */
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the call, so the second onAttach overload, or a later call after a throwing
      // one, never notifies twice.
      injected = true;
      ((AddSyndicateListener) a()).onAddSyndicateShown((AddSyndicateBottomSheetDialogFragment) e_2.a(this));
    }
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  @Override
  public Context getContext() {
    // With no host context and hasSavedContext unset, null is returned instead of building a
    // wrapper; otherwise the first wrapper stays cached.
    if (super.getContext() == null && !hasSavedContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.d(inflater, this));
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Read before ensureComponentContext, so only a wrapper left by an earlier attach is checked
    // against this activity.
    final ContextWrapper wrapper = componentContext;
    En.d_2.d(wrapper == null || g_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
