package cz.garrimex.loterie.settings.timepicker;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.timepicker.TimePickerComponent;

import app.toolbar.ScopedBindingDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

/**
 * Base for TimePickerDialogFragment. It creates the component lazily and injects it into the
 * dialog fragment once.
 */
public abstract class TimePickerDialogFragmentBase extends ScopedBindingDialogFragment implements
    c_2 {
  private ContextWrapper componentContext;

  private boolean contextInjected;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean fragmentInjected = false;

  TimePickerDialogFragmentBase(int contentLayoutId, d_2 viewBindingClazz) {
    super(contentLayoutId, viewBindingClazz);
  }

  private void initializeContext() {
    // The first call creates the wrapper and records contextInjected. Later calls change nothing.
    if (componentContext == null) {
      componentContext = g_2.c(super.getContext(), this);
      contextInjected = yn.a_2.a(super.getContext());
    }
  }

  public final g_2 generatedComponent() {
    // The volatile field plus componentLock give single creation under concurrent calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    // Both onAttach overloads call inject. This flag makes the second call a no-op.
    if (!fragmentInjected) {
      fragmentInjected = true;
      TimePickerComponent timePickerComponent = (TimePickerComponent) a();
      timePickerComponent.inject((TimePickerDialogFragment) e_2.a(this));
    }
  }

  @Override
  public final Object a() {
    return generatedComponent().a();
  }

  @Override
  public Context getContext() {
    // While detached with no injected context this returns null, keeping the usual fragment
    // contract.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    // Clones the inflater onto the wrapped context so dialog views are inflated with it.
    return inflater.cloneInContext(g_2.d(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // If the dialog is reattached to a different activity than its wrapper, this check fails.
    // Retaining the fragment is not allowed.
    En.d_2.d(wrapper == null || g_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
