/*
 * Prepares MyBrileRoFragment for the generated component before it is used. Each onAttach overload
 * wraps the parent context once in initContext and then calls injectFragment. The component
 * manager is built lazily under double-checked locking and supplies the generated component, which
 * is cast to MyBrileRoCallback. getContext, onGetLayoutInflater and the default ViewModel factory
 * all route through the component manager's helpers, so the fragment and its views see the wrapped
 * context.
 */
package cz.garrimex.loterie.selbelor.evtavio.detail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.toolbar.BindingFragment;

import app.evtavio.MyBrileRoCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

/**
 * Base for MyBrileRoFragment that hands it to onMyBrileRoReady at most once, on first attach.
 */
public abstract class Hilt_MyBrileRoFragment<B extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<B, VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager assigned inside the lock is seen fully built by threads that skip
   * the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Takes the isFragmentGetContextFixDisabled result; when true, getContext keeps returning the
   * wrapper after the parent context is gone.
   */
  private boolean parentContextValid;

  private boolean injected = false;

  /**
   * Passes the edge-to-edge option and the ViewModel class straight to BindingFragment.
   */
  Hilt_MyBrileRoFragment(int edgeToEdgeOption, KClass<VM> classBinding) {
    super(edgeToEdgeOption, classBinding);
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The first null check avoids locking on every call, and the second, inside the lock, keeps two
   * threads from each creating a manager.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply another manager; getComponentManager calls it at most
   * once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the onMyBrileRoReady call so a reentrant call cannot repeat it.
      injected = true;
      ((MyBrileRoCallback) generatedComponent()).onMyBrileRoReady((MyBrileRoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: if super.getContext() is null and the flag is false, this returns null rather than
    // a wrapper around nothing.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the parent's factory with getFragmentFactory, so ViewModels created by default use the
    // returned factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper built from the inflater and this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be reattached to a different activity.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be " +
          "retained.");
    // Runs after the check, so the first attach, with componentContext still null, always passes
    // it.
    initContext();
    injectFragment();
  }
}
