/*
 * Hooks the Cylalix redirection's binding fragment into Hilt's fragment component. On attach it
 * wraps the host context once, then serves that wrapper from getContext and uses it for inflating
 * views. inject only marks the fragment as injected. The component manager is created lazily and
 * shared between threads, and the default view-model factory is wrapped by Hilt. Both onAttach
 * overloads may run for one attach, and every step guards itself so a repeat changes nothing.
 */
package cz.garrimex.loterie.cylalix.flow.redirection;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.toolbar.BindingFragment;
import app.ui.binding4.PriceOverlayBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import syndicate.redirection.CylalixRedirectionViewModel;

public abstract class FlowCylalixRedirectionFragmentBase extends BindingFragment<PriceOverlayBinding, CylalixRedirectionViewModel> implements GeneratedComponentManager<Object> {
  /**
   * The wrapped host context, built on the first attach and reused afterwards.
   */
  private ContextWrapper injectedContext;

  /**
   * True when the context fix is disabled, which keeps getContext returning the wrapper after
   * detach.
   */
  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  /**
   * Lock used only while componentManager is first created.
   */
  private final Object componentLock = new Object();

  /**
   * Makes the second onAttach overload's call to inject a no-op.
   */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it; the layout id and
   * view-model class go straight to BindingFragment.
   */
  FlowCylalixRedirectionFragmentBase(int contentLayoutId, KClass<CylalixRedirectionViewModel> viewModel) {
    super(contentLayoutId, viewModel);
  }

  private void injectContext() {
    if (injectedContext == null) {
      injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the same superclass context that the wrapper wraps.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          // Volatile plus this second check means createComponentManager runs at most once.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * A subclass may override this to give another manager; getComponentManager calls it at most
   * once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The redirection has no injected fields: only the component's view-model factory is used.
      injected = true;
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With contextInjected true, the cached wrapper outlives the superclass context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    injectContext();
    return injectedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed to Hilt as the fallback for view models it does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Super first, so super.getContext() is set before the wrapper is built.
    super.onAttach(context);
    injectContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here resolve through the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to a different activity, since the cached wrapper would still wrap the
    // old one.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    injectContext();
    inject();
  }
}
