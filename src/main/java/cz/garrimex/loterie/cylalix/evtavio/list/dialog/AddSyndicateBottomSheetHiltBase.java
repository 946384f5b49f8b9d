/*
 * Adds Hilt injection to a bottom-sheet dialog fragment by serving its context, inflater and
 * default ViewModel factory through a FragmentComponentManager. Each onAttach overload wraps the
 * host context once, then makes a single onAddSyndicateShown call on the component, cast to
 * AddSyndicateListener, passing itself as an AddSyndicateBottomSheetDialogFragment. The manager is
 * created lazily with double-checked locking and is shared by injection and generatedComponent().
 */
package cz.garrimex.loterie.cylalix.evtavio.list.dialog;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import app.cylalix.evtavio.AddSyndicateListener;

public abstract class AddSyndicateBottomSheetHiltBase<VM extends ViewModel> extends BindingBottomSheet<VM> implements GeneratedComponentManager<Object> {
  /**
   * Hilt context wrapper built on first attach or first context request. From then on it is always
   * what getContext() returns.
   */
  private ContextWrapper componentContext;

  /**
   * Assigned alongside the wrapper. If true, the wrapper is still returned after the host context
   * goes null.
   */
  private boolean hasSavedContext;

  /** Created lazily; access via {@link #getComponentManager()}. */
  private volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor for the lazy manager. Callers cannot synchronise on it.
   */
  private final Object componentLock = new Object();

  /**
   * Once true, injectFragment() makes no further component call.
   */
  private boolean injected = false;

  /**
   * Package-private: subclasses must live in this package.
   */
  AddSyndicateBottomSheetHiltBase(final int layoutResId, final KClass<VM> viewModelClass) {
    super(layoutResId, viewModelClass);
  }

  /**
   * The null check makes creation one-time, so the flag keeps the value it had at the first call.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasSavedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The first null test avoids locking on the common path. The second, under the lock, ensures
   * only one manager is ever stored.
   */
  public final FragmentComponentManager getComponentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Setting the flag first means the second onAttach overload, or any later attach, skips the
   * call.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((AddSyndicateListener) generatedComponent()).onAddSyndicateShown((AddSyndicateBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and no saved wrapper allowed, null is returned and no wrapper is
    // created.
    if (super.getContext() == null && !hasSavedContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so Hilt supplies default ViewModel creation.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper first, injection second, so getContext() is already the component context during the
    // call.
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through this clone uses the component wrapper rather than the raw inflater's
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = componentContext;
    // Passes when no wrapper exists yet or the wrapper's activity is this one. Otherwise it fails
    // with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
