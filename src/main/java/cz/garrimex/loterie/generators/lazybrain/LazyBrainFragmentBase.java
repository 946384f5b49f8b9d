/*
 * Base fragment that routes its context, layout inflater and default view-model factory through a
 * Hilt FragmentComponentManager, and injects the LazyBrainFragment subclass once. Either onAttach
 * overload wraps the host context in componentContext and then calls injectFragment. That call
 * builds the component manager on first use and passes this fragment to the LazyBrainInjector the
 * manager supplies. After attach, getContext and onGetLayoutInflater hand out the wrapped context
 * instead of the host one.
 */
package cz.garrimex.loterie.generators.lazybrain;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import app.animation.LazyBrainInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class LazyBrainFragmentBase extends BindingFragment<app.view.binding.ScreenBinding, app.animation.LotteryBrainViewModel> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;
  /**
   * Stores the FragmentGetContextFix result taken when the wrapper is first built; getContext
   * reads it once the fragment has no host context.
   */
  private boolean contextReady;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Passes the layout id and the LotteryBrainViewModel class to BindingFragment unchanged.
   */
  LazyBrainFragmentBase(int contentLayoutId, KClass<app.animation.LotteryBrainViewModel> viewBindingFactory) {
      super(contentLayoutId, viewBindingFactory);
  }
  private void initializeContext() {
    // The wrapper is built only once, so later calls keep the first wrapper even if the host
    // context has changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component managed by this Fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public Context getContext() {
    // Before attach, and after detach while contextReady is false, this returns null. While
    // contextReady is true, it keeps returning the stored wrapper even without a host context.
    if (super.getContext() == null && !contextReady) {
        return null;
    }
    initializeContext();
    return componentContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is returned, with the superclass factory passed to it as the
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context is wrapped before injection runs. The injected flag turns the call from the
    // other onAttach overload into a no-op.
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of itself, so views inflated for this fragment get
    // the component-aware context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the volatile field is set. The second check, inside the
    // lock, stops two threads from both creating a manager.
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
      // The flag is set before the inject call, so a repeat call from the other onAttach overload
      // does nothing.
      injected = true;
      ((LazyBrainInjector) generatedComponent())
          .inject((LazyBrainFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if componentContext was already set and if so, if the setting Activity remains
    // the same.
    ContextWrapper componentContext = this.componentContext;
    // If a wrapper already exists, the activity found inside it must be the activity now
    // attaching; otherwise the state check fails.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    injectFragment();
  }
}
