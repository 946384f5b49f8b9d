/*
 * Sets up injection for CancelConfirmationDialogFragment, the only type the cast in injectFragment
 * accepts. On attach it builds one context wrapper around the parent context, then casts the
 * generated component, which is created lazily under a lock, to
 * CancelConfirmationDialogFragmentInjector and injects this fragment once. That wrapper is what
 * getContext returns and what the inflater is cloned with, and the default ViewModel factory is
 * wrapped around the parent's.
 */
package cz.garrimex.loterie.selbelor.evtavio.confirmation;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;
import core.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import utils.ContextUtils;

import app.toolbar.ScopedBindingDialogFragment;

import loading.CancelConfirmationDialogFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

public abstract class Hilt_CancelConfirmationDialogFragment extends ScopedBindingDialogFragment implements
        GeneratedComponent {
  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock object used only by getComponentManager, so no outside code can hold the lock.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Null until the first initContext; once set it is never replaced, so later attaches keep the
   * first wrapper.
   */
  private ContextWrapper componentContext;

  private boolean parentContextValid;

  private boolean injected = false;

  Hilt_CancelConfirmationDialogFragment(int edgeToEdgeOption, d_2 classBinding) {
    super(edgeToEdgeOption, classBinding);
  }

  /**
   * Expects to run after super.onAttach, when super.getContext() refers to the host; the null
   * check makes repeat calls do nothing.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextValid = ContextUtils.isValidContext(super.getContext());
    }
  }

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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before inject is called, so if inject throws, a later attach does not try again.
      injected = true;
      ((CancelConfirmationDialogFragmentInjector) generatedComponent()).inject((CancelConfirmationDialogFragment) UnsafeCasts.<CancelConfirmationDialogFragment>cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().getGeneratedComponent();
  }

  @Override
  public Context getContext() {
    // If parentContextValid is true, the stored wrapper is returned even after the parent context
    // has become null.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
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
    // Views inflated through this inflater get the context built from the inflater and this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createCloneInflater(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be reattached to a different activity.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.getActivity(componentContext) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be " +
          "retained.");
    // The order matters: the check above must see the componentContext from any earlier attach
    // before initContext could set it.
    initContext();
    injectFragment();
  }
}
