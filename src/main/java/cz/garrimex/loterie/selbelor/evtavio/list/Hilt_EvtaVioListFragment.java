/*
 * Each onAttach overload first makes the context wrapper in initContext and then calls
 * injectFragment. Injection casts the generated component, obtained from a lazily built component
 * manager, to EvtaVioListFragmentInjector and passes in this fragment. The wrapper is shared by
 * getContext and the cloned layout inflater, and the default ViewModel factory goes through
 * getFragmentFactory.
 */
package cz.garrimex.loterie.selbelor.evtavio.list;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.toolbar.BindingFragment;

import app.bets2.EvtaVioListFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

/**
 * Base for EvtaVioListFragment that injects it through the generated component, at most once, on
 * first attach.
 */
public abstract class Hilt_EvtaVioListFragment<B extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<B, VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, since getComponentManager reads it without the lock before falling back to the
   * locked path.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Set from isFragmentGetContextFixDisabled in initContext; until then it is false.
   */
  private boolean parentContextValid;

  private boolean injected = false;

  Hilt_EvtaVioListFragment(int edgeToEdgeOption, KClass<VM> classBinding) {
    super(edgeToEdgeOption, classBinding);
  }

  /**
   * The null check makes this run once; both onAttach overloads and getContext call it, in any
   * order.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
      // Shared by both onAttach overloads, so the second of them skips injection.
      injected = true;
      ((EvtaVioListFragmentInjector) generatedComponent()).inject((EvtaVioListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: with the flag false and the fragment detached, super.getContext() is null and this
    // returns null; with the flag true it returns the stored wrapper.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The parent's default factory is passed to getFragmentFactory, and its result becomes this
    // fragment's default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Views inflated here get the context made from the inflater and this fragment, not the bare
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be reattached to a different activity.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be " +
          "retained.");
    // Kept after the check so that the check compares against the wrapper from an earlier attach,
    // not one made in this call.
    initContext();
    injectFragment();
  }
}
