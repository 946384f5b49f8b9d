package cz.garrimex.loterie.weltator.drawhistory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import links.OlderResultsComponent;

import app.toolbar.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import kotlin.reflect.KClass;

/**
 * Concrete subclass must be VnnOlderResultsFragment, because injectIfNeeded casts this to that
 * type.
 */
public abstract class OlderResultsFragmentBase<B extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<B, VM> implements GeneratedComponentManager<Object> {
  // Created lazily under componentManagerLock; volatile for the double-checked read.
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper baseContext;

  private boolean getContextFixDisabled;

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  OlderResultsFragmentBase(int contentLayoutId, KClass<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

  /**
   * Wraps at most once, since baseContext is never cleared. The fix flag is read only at this
   * first wrap.
   */
  private void initContextIfNeeded() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it once on first use.
   */
  public final FragmentComponentManager componentManager() {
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
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's dependencies once, on the first attach.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a second attach callback skips injection. If inject throws, it is
      // not retried.
      injected = true;
      ((OlderResultsComponent) generatedComponent())
        .inject(UnsafeCasts.<VnnOlderResultsFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the Hilt-wrapped context, or null while detached unless the context fix is disabled.
   */
  @Override
  public Context getContext() {
    // Until the first wrap, getContextFixDisabled is still false, so a never-attached instance
    // gets null here.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContextIfNeeded();
    // With the fix disabled and the fragment detached, this is still the wrapper from the first
    // attach.
    return baseContext;
  }

  /**
   * Wraps the context and injects when the fragment is attached.
   */
  @Override
  public void onAttach(Context context) {
    // Super runs first so super.getContext() is non-null when initContextIfNeeded wraps it.
    super.onAttach(context);

    initContextIfNeeded();
    injectIfNeeded();
  }

  /**
   * Clones the inflater with the Hilt-wrapped context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Checks that the fragment was not re-attached to another activity, then wraps the context
   * and injects.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Runs before initContextIfNeeded. On the first attach baseContext is null and this passes.
    // Later it rejects any activity other than the one first wrapped.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");

    initContextIfNeeded();
    injectIfNeeded();
  }

  /**
   * Wraps the default view model factory with Hilt's factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
