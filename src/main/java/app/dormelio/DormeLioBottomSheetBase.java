/*
 * Sets up Hilt injection for DormeLioBottomSheet: it wraps the fragment's context in a
 * component-aware wrapper, builds one FragmentComponentManager on first use, and injects the
 * fragment on attach. Both onAttach overloads call initializeContext before inject, so the wrapper
 * exists before injection runs. getContext and the layout inflater then hand out wrapped contexts.
 * The injected flag limits injection to one run, even if onAttach is called again.
 */
package app.dormelio;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeBottomSheetFragment;

import cz.garrimex.loterie.user.dormelio.DormeLioBottomSheet;

public abstract class DormeLioBottomSheetBase extends BaseComposeBottomSheetFragment implements GeneratedComponentManager {

  /**
   * Created by the first initializeContext call that finds it null, then reused.
   */
  private ContextWrapper componentContext;

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked lock in getComponentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  /**
   * Holds the result of the context-fix check; when true, getContext keeps returning the wrapper
   * after the base context becomes null.
   */
  private boolean injectedContext;

  private void initializeContext() {
    // Runs once; later calls keep the first wrapper even if the base context changes.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The unsynchronised check avoids locking once the manager exists; the check inside the lock
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override

  public Context getContext() {
    // With no base context and the flag false, null is returned instead of the wrapper.
    if (super.getContext() == null && !injectedContext) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override

  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are obtained through Hilt's fragment factory.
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views inflated for this fragment receive that
    // context instead of the plain one.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // An existing wrapper must belong to this same activity; otherwise checkState throws with the
    // shown message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  /**
   * Overridable hook; getComponentManager calls it at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Guard so repeated onAttach calls perform injection only once.
    if (!injected) {
      injected = true;
      ((DormeLioInjector) generatedComponent()).inject(
          (DormeLioBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }
}
