/*
 * Wires dependency injection into AddFavouriteDialogFragment, which every instance must be for the
 * cast in injectFragment to hold. Either onAttach overload first builds a component context
 * wrapper once, then casts the lazily created generated component to AddFavouriteInjector and
 * injects the fragment. getContext and onGetLayoutInflater hand out that wrapped context, and the
 * default ViewModel factory is passed through DefaultViewModelFactories.wrap.
 */
package cz.garrimex.loterie.selbelor.evtavio.addfavourite;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;
import core.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import utils.ContextUtils;

import app.toolbar.ScopedBindingDialogFragment;

import app.favourites2.AddFavouriteInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

public abstract class Hilt_AddFavouriteDialogFragment extends ScopedBindingDialogFragment implements
        GeneratedComponent {
  /**
   * Volatile so that the unlocked null check in getComponentManager sees a fully built manager set
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Holds the isValidContext result for the parent context; it stays false until initContext runs.
   */
  private boolean parentContextValid;

  /**
   * Shared by both onAttach overloads, so only the first of them to run performs injection.
   */
  private boolean injected = false;

  Hilt_AddFavouriteDialogFragment(int edgeToEdgeOption, d_2 classBinding) {
    super(edgeToEdgeOption, classBinding);
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextValid = ContextUtils.isValidContext(super.getContext());
    }
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
   * check keeps two racing threads from both building one, so this calls createComponentManager at
   * most once.
   */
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
      injected = true;
      ((AddFavouriteInjector) generatedComponent()).inject((AddFavouriteDialogFragment) UnsafeCasts.<AddFavouriteDialogFragment>cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().getGeneratedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before any attach, super.getContext() is null and parentContextValid is false, so
    // this returns null; after attach it returns the wrapper made in initContext.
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
    // Runs after the check, so on the first attach componentContext is still null and the check
    // passes.
    initContext();
    injectFragment();
  }
}
