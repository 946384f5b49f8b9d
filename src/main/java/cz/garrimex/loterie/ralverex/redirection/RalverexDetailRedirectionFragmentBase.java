/*
 * Base Compose dialog fragment that hands RalverexDetailRedirectionFragment to its Hilt component
 * once, through a FragmentComponentManager. On attach, the host context is wrapped in
 * componentContext. injectFragment then takes the component from the lazily created manager, casts
 * it to RalverexRedirectionListener and calls onRalverexRedirect with this fragment. getContext,
 * the layout inflater and the default view-model factory all go through the component-aware
 * versions.
 */
package cz.garrimex.loterie.ralverex.redirection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.agelimit2.RalverexRedirectionListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeDialogFragment;

public abstract class RalverexDetailRedirectionFragmentBase extends BaseComposeDialogFragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;
  /**
   * Captured from FragmentGetContextFix when the wrapper is first built; getContext uses it to
   * decide between null and the stored wrapper when there is no host context.
   */
  private boolean contextReady;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initializeContext() {
    // Created only on the first call, so componentContext stays bound to the context from the
    // first attach.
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
    // When the host context is null, this returns null unless contextReady is true; in that case
    // the earlier wrapper is returned.
    if (super.getContext() == null && !contextReady) {
        return null;
    }
    initializeContext();
    return componentContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory from BaseComposeDialogFragment in Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before the component is reached in injectFragment. The injected flag
    // prevents a second onRalverexRedirect call from the other overload.
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the context from FragmentComponentManager.d instead of the plain one.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
    // Lock-free once the volatile field is set; the repeated check inside the lock stops
    // concurrent callers from creating two managers.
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
      // Setting the flag before the call limits onRalverexRedirect to one call per fragment
      // instance across both onAttach overloads.
      injected = true;
      ((RalverexRedirectionListener) generatedComponent())
          .onRalverexRedirect((RalverexDetailRedirectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if componentContext was already set and if so, if the setting Activity remains
    // the same.
    ContextWrapper componentContext = this.componentContext;
    // A reattach is accepted only if the existing wrapper leads to the same activity as the one
    // now attaching.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    injectFragment();
  }
}
