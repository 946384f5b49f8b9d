/*
 * Adds Hilt dependency injection to the add bottom sheet, which is built on BindingBottomSheet.
 * When the fragment attaches, it first wraps the host context in a fragment-scoped ContextWrapper.
 * It then gets the component from a lazily built FragmentComponentManager and passes the concrete
 * AddBottomSheetDialogFragment to onAddSheetReady once. getContext, the layout inflater and the
 * default view-model factory all route through that wrapper or component. The attach callbacks
 * must build the wrapper before inject runs.
 */
package cz.garrimex.loterie.melbeto.add;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingBottomSheet;

import app.melbeto.AddBottomSheetCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import kotlin.reflect.KClass;

public abstract class Hilt_AddBottomSheetDialogFragment<VM extends ViewModel, B extends ViewDataBinding> extends BindingBottomSheet<VM> implements GeneratedComponentManager<Object> {
  /**
   * The wrapper is built on the first attach, or on a getContext call while a host exists, and is
   * kept afterwards. onAttach(Activity) compares its activity with the incoming one.
   */
  private ContextWrapper componentContext;

  /**
   * volatile together with the lock gives double-checked lazy creation, so concurrent first
   * callers build only one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag makes injection happen once per instance.
   */
  private boolean injected = false;

  /**
   * Set from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
   * returning the cached wrapper after the host context becomes null.
   */
  private boolean contextInjected;

  Hilt_AddBottomSheetDialogFragment(int nonNull, KClass<VM> nonNull1) {
    super(nonNull, nonNull1);
  }

  /**
   * The sheet's data binding, typed as the subclass's layout binding.
   */
  @SuppressWarnings("unchecked")
  protected B getBinding() {
    // The cast is unchecked, so a B that does not match the real binding fails only where the
    // result is used as B.
    return (B) getDataBinding();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext is used because this class's getContext returns the wrapper and would
      // recurse into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden if creating a custom component manager
   * is needed.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject Hilt members in to
   * {@link cz.garrimex.loterie.melbeto.add.Hilt_AddBottomSheetDialogFragment}.
   *
   * <p> This will be called during {@link #onAttach(Context)}.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddBottomSheetCallback) generatedComponent()).onAddSheetReady((AddBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, both conditions hold and null is returned. After detach, contextInjected
    // decides between returning null and returning the stale wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory, so Hilt view models are created
    // through it and other view models use the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The super call attaches the host first, so super.getContext is non-null when the wrapper is
    // built on the next line.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper around it lets views inflated for this sheet reach the
    // fragment's Hilt context.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists for a different activity, which
    // happens when the same instance is attached to a new activity.
    Preconditions.checkState(componentContext == null ||
            FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
