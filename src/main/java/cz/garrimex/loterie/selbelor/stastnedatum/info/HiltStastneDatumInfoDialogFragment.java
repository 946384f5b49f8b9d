package cz.garrimex.loterie.selbelor.stastnedatum.info;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.lanvono.LanvoNoListener;
import app.toolbar.ScopedBindingDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class HiltStastneDatumInfoDialogFragment<VM extends ViewModel> extends ScopedBindingDialogFragment<VM> implements GeneratedComponentManager<Object> {
  // Wrapped context, created by initContext()
  private ContextWrapper componentContext;

  // Created lazily by componentManager()
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean contextReady;

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  HiltStastneDatumInfoDialogFragment(int layoutId, KClass<VM> injectedClass) {
    super(layoutId, injectedClass);
  }

  // Wraps the host context once, on first use
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager for this fragment, creating it once under a lock.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile field lets this unlocked check see a fully built manager; the recheck under the
    // lock calls createComponentManager() only once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component
   * manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Both onAttach overloads call inject(), so the listener call happens at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((LanvoNoListener) generatedComponent()).onInfoDialog((StastneDatumInfoDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once contextReady is true, the cached wrapper is returned even after super.getContext()
    // becomes null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The given Activity should match the Context we unwrap from #onAttach(Context).
    ContextWrapper wrappedActivity = componentContext;
    // Runs before initContext() so componentContext still holds the wrapper from any earlier
    // attach; on a first attach it is null and the check passes.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        // Hilt Fragments should not be retained, the same instance of a Hilt Fragment should not
        // be used with multiple Activity instances.
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
