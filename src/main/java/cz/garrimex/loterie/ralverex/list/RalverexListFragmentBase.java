/*
 * Base Compose fragment that injects RalverexListFragment through a Hilt FragmentComponentManager,
 * once per instance. Each onAttach overload first wraps the host context in componentContext and
 * then calls injectFragment. injectFragment gets the component from the lazily built manager,
 * casts it to RalverexListInjector and calls injectRalverexListFragment. Afterwards getContext and
 * the cloned layout inflater expose the wrapped context, and the default view-model factory is
 * Hilt's.
 */
package cz.garrimex.loterie.ralverex.list;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ralverex.RalverexListInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeFragment;

public abstract class RalverexListFragmentBase extends BaseComposeFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;
  /**
   * Records FragmentGetContextFix at first wrap; when false, getContext returns null as soon as
   * the host context is null.
   */
  private boolean contextReady;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initializeContext() {
    // The first call builds the wrapper; any later call keeps it unchanged.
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
    // Null before attach. After detach it is also null unless contextReady is true, in which case
    // the stored wrapper is still returned.
    if (super.getContext() == null && !contextReady) {
        return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's fragment factory, which is given the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapping comes before injection. Because of the injected flag, only the first of the two
    // onAttach overloads to run performs injection.
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a wrapper around the inflater's own context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile check avoids the lock on later calls; repeating it inside the lock keeps racing
    // threads from creating two managers.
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
      // Because the flag is set first, the second onAttach path returns without injecting.
      injected = true;
      ((RalverexListInjector) generatedComponent())
          .injectRalverexListFragment((RalverexListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if componentContext was already set and if so, if the setting Activity remains
    // the same.
    ContextWrapper componentContext = this.componentContext;
    // If a wrapper exists, it must resolve to the same activity that is attaching now; otherwise
    // the state check fails.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    injectFragment();
  }
}
