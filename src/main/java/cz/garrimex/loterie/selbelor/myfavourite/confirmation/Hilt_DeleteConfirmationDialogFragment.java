/*
 * Connects DeleteConfirmationDialogFragment to the generated component when it is attached. Either
 * onAttach overload builds the component context wrapper once, then casts the component to
 * DeleteConfirmationListener and calls onDeleteConfirmed with this fragment. The component manager
 * is created lazily and only once per instance under a lock. getContext and onGetLayoutInflater
 * expose the wrapped context, and the default ViewModel factory is wrapped through
 * DefaultViewModelFactories.wrap.
 */
package cz.garrimex.loterie.selbelor.myfavourite.confirmation;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;
import core.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import utils.ContextUtils;

import app.toolbar.ScopedBindingDialogFragment;

import app.confirmation.DeleteConfirmationListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

public abstract class Hilt_DeleteConfirmationDialogFragment extends ScopedBindingDialogFragment implements
        GeneratedComponent {
  /**
   * Volatile so the double-checked read in getComponentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Holds the isValidContext result; while it is false, getContext returns null whenever the
   * parent context is null.
   */
  private boolean parentContextValid;

  private boolean injected = false;

  Hilt_DeleteConfirmationDialogFragment(int edgeToEdgeOption, d_2 classBinding) {
    super(edgeToEdgeOption, classBinding);
  }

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
      // The flag is never cleared, so onDeleteConfirmed receives this fragment at most once per
      // instance, even across both onAttach overloads.
      injected = true;
      ((DeleteConfirmationListener) generatedComponent()).onDeleteConfirmed((DeleteConfirmationDialogFragment) UnsafeCasts.<DeleteConfirmationDialogFragment>cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().getGeneratedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and the flag is still false, so this
    // returns null; once attached it returns the wrapper.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The parent's default factory is wrapped, and the result becomes this fragment's default.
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
    // Clones the inflater with the context that createCloneInflater builds from it and this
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
    // The check above needs the componentContext from any earlier attach, so initContext must come
    // after it.
    initContext();
    injectFragment();
  }
}
