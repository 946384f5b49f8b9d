/*
 * Adds Hilt injection to the retail transition fragment on top of BaseComposeFragment. Either
 * attach callback first builds a fragment-scoped wrapper around the host context. It then gets the
 * component from a FragmentComponentManager created lazily under a lock and passes the concrete
 * RetailTransitionFragment to onRetailTransition. The injected flag keeps that call to a single
 * run. getContext, onGetLayoutInflater and the default view-model factory all resolve through the
 * same wrapper or component.
 */
package cz.garrimex.loterie.mytickets.retail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.retail.RetailTransitionListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The Hilt base of a compose fragment. It has no explicit constructor and injects
 * through RetailTransitionListener.
 */
public abstract class Hilt_RetailTransitionFragment extends BaseComposeFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach, or until a getContext call while a host exists. After that the
   * same wrapper is returned.
   */
  private ContextWrapper componentContext;

  /**
   * volatile is paired with the lock for double-checked creation in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before calling the component, so the second onAttach overload does not inject again.
   */
  private boolean injected = false;

  /**
   * Recorded from FragmentGetContextFix. When true, getContext returns the cached wrapper even
   * after the host context becomes null.
   */
  private boolean contextInjected;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both calls use super.getContext because this class's getContext would re-enter
      // initializeComponentContext.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach, or after detach when contextInjected is false.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt-injected view models are created by Hilt and the
    // default factory handles the others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attaches the host first, which gives the wrapper a non-null base context.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's wrapper gives views inflated here the fragment's Hilt context.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The check is repeated inside the lock, so a thread that waited on the lock does not build
      // a second manager.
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
   * {@link cz.garrimex.loterie.mytickets.retail.Hilt_RetailTransitionFragment}.
   *
   * <p> This will be called during {@link #onAttach(Context)}.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RetailTransitionListener) generatedComponent()).onRetailTransition((RetailTransitionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if an existing wrapper belongs to a different activity than the
    // one being attached.
    Preconditions.checkState(componentContext == null ||
            FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
