/*
 * Hilt base for the time-picker dialog fragment, built on BaseDialogFragment with a layout id and
 * a view-model class. When it attaches, a component context wrapper is created once and a fragment
 * component manager is created lazily. The dialog is then handed to TimePickerComponent.inject,
 * with a flag ensuring that happens once per instance. Context lookups, inflation and view-model
 * creation all pass through Hilt wrappers so the dialog's views and view models see the fragment
 * component.
 */
package cz.garrimex.loterie.settings.timepicker;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.timepicker.TimePickerComponent;

import app.base.BaseDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class TimePickerDialogFragmentBase<B extends ViewDataBinding, VM extends ViewModel> extends BaseDialogFragment<B, VM> implements
    GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * If FragmentGetContextFix reports the fix disabled, getContext keeps returning the wrapper
   * after detach. Otherwise it returns null when the base context is gone.
   */
  private boolean contextInjected;

  /**
   * Volatile so the double-checked locking in componentManager never exposes a partly built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean fragmentInjected = false;

  /**
   * Forwards the layout id and view-model class to BaseDialogFragment unchanged.
   */
  TimePickerDialogFragmentBase(int contentLayoutId, KClass<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

  private void initializeContext() {
    if (componentContext == null) {
      // Runs only while componentContext is null, so later calls keep the first wrapper even if
      // the base context changes.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
      // Set first, so a second onAttach, or a call from a subclass, does not inject again.
      fragmentInjected = true;
      TimePickerComponent timePickerComponent = (TimePickerComponent) generatedComponent();
      timePickerComponent.inject((TimePickerDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach or after detach unless contextInjected was set.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    // Cloning with a Hilt wrapper lets views inflated in the dialog reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Stops the same instance being attached to a second activity while it still holds the first
    // one's wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
