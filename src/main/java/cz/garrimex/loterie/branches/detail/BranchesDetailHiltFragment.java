/*
 * Connects the branch detail fragment to Hilt. It lazily builds one FragmentComponentManager and
 * wraps the host context in that component. On attach it passes this instance, cast to
 * BranchesDetailFragment, to the component's onBranchDetailReady. getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory all go through the component, so views and view models
 * see the injected graph. The context wrapper and the injection are each made once, so if both
 * onAttach overloads run they do not repeat that work.
 */
package cz.garrimex.loterie.branches.detail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import app.branches2.BranchesDetailCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.reflect.KClass;

public abstract class BranchesDetailHiltFragment <B extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<B, VM> implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManagerCache;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package. The layout id and view-model class
   * pass straight to BindingFragment.
   */
  BranchesDetailHiltFragment(int contentLayoutId, KClass<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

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
      // Built from the first base context only and kept by later calls, which is why
      // onAttach(Activity) checks that the activity still matches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (lock) {
        // This second check, made under the lock, stops two threads that both saw null from
        // creating two managers.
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
      // The flag is set before the call, so reaching inject again during onBranchDetailReady does
      // nothing.
      injected = true;
      ((BranchesDetailCallback) generatedComponent()).onBranchDetailReady(UnsafeCasts.<BranchesDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or once the base context is gone, this returns null unless contextAvailable
    // was set when the wrapper was made.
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
    // super runs first so that super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    Preconditions.checkState(wrapperContext == null
          || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
