/*
 * Gives the CyveDex fragment its dependency injection and a context that resolves through its Hilt
 * fragment component. Either onAttach overload builds the context wrapper once and then calls
 * inject. inject builds the component manager on first use and passes this fragment, cast to
 * CyveDexFragment, to the component's inject method. getContext and onGetLayoutInflater return
 * wrapped contexts, so inflated views and requested view models reach the same component.
 */
package cz.garrimex.loterie.maintenance.hard;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvedex.CyveDexFragmentInjector;

import kotlin.reflect.KClass;

public abstract class CyveDexFragmentBase<B extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<B, VM> implements
    GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Holds whether the get-context fix flag is disabled. When true, getContext keeps handing out
   * the wrapper after the host context has gone.
   */
  private boolean contextWrapperReady;

  /**
   * Volatile so the double-checked lock in getComponentManager never exposes a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes inject a one-shot, so running both onAttach overloads still injects only once.
   */
  private boolean injected = false;

  CyveDexFragmentBase(int layout, KClass<VM> modelClass) {
    super(layout, modelClass);
  }

  private void initContextWrapper() {
    // The first call with the attached context builds the wrapper and reads the flag. Later calls
    // keep both, which lets onAttach(Activity) compare hosts.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The unlocked null test skips locking once a manager exists. The second test inside the lock
    // prevents two threads from each creating one.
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
   * getComponentManager calls this at most once, under componentLock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before the injector call makes a reentrant inject return immediately.
      injected = true;
      ((CyveDexFragmentInjector) generatedComponent()).inject(UnsafeCasts.<CyveDexFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Not attached yet: only hand out the wrapper when the flag allows it.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    // Builds the wrapper on first use if getContext runs before onAttach.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested by this fragment are built through the Hilt component, with the
    // superclass factory passed along as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone bound to a wrapper, so views inflated here resolve their
    // context to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment reattached to a new activity fails here with IllegalStateException. On
    // the first attach contextWrapper is null, so the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
