/*
 * Hilt base for the settings fragment, built on BindingFragment with a layout id and a view-model
 * class. On attach it creates a component context wrapper once and lazily builds a fragment
 * component manager. It then calls injectSettingsFragment on the generated component, guarded so
 * this runs once per instance. getContext, the layout inflater and the default view-model factory
 * route through Hilt wrappers, so inflated views and view models see the fragment component.
 */
package cz.garrimex.loterie.settings.fragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;


public abstract class SettingsFragmentBase<B extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<B, VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile because componentManager reads it outside the lock; this publishes the manager safely
   * across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * When true, getContext returns the wrapper even once super.getContext() is null after detach.
   * Otherwise getContext returns null in that state.
   */
  private boolean contextInjected;

  private final Object componentLock = new Object();

  private boolean fragmentInjected = false;

  /**
   * Package-private: it passes the layout id and view-model class straight to BindingFragment.
   */
  SettingsFragmentBase(int contentLayoutId, KClass<VM> viewBindingClazz) {
    super(contentLayoutId, viewBindingClazz);
  }

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so two threads racing past the first null check build only
        // one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!fragmentInjected) {
      // Set before injecting, so the second onAttach overload, which also calls inject, does
      // nothing.
      fragmentInjected = true;
      SettingsFragmentInjector settingsFragmentInjector = (SettingsFragmentInjector) generatedComponent();
      settingsFragmentInjector.injectSettingsFragment((SettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's own factory is passed in for Hilt's factory to wrap.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone get a context that carries the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if an existing wrapper points at a different activity, which happens when the fragment
    // is retained across activities.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
