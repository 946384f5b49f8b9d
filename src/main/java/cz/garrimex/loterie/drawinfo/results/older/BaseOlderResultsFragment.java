/*
 * Connects OlderResultsFragment to Hilt. When the fragment attaches, a context wrapper is built
 * once around the host context and the fragment is injected once through the component from a
 * lazily made FragmentComponentManager. That wrapper is shared by getContext and by the cloned
 * layout inflater, and view models are resolved through Hilt's fragment factory. Injection depends
 * on the wrapper already being in place.
 */
package cz.garrimex.loterie.drawinfo.results.older;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import databinding.FragmentOlderResultsBinding;
import results.OlderResultsFragmentInjector;
import results.OlderResultsViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt base for {@link OlderResultsFragment}: wraps the fragment context and
 * injects the fragment when it is attached.
 */
public abstract class BaseOlderResultsFragment extends BindingFragment<FragmentOlderResultsBinding, OlderResultsViewModel> implements GeneratedComponentManager<Object> {
  /**
   * Reused for the fragment's lifetime once built; initContextWrapper never replaces it.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Volatile, paired with the lock below, so the double-checked creation in getComponentManager
   * publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a second inject from the other onAttach overload returns at
   * once.
   */
  private boolean injected = false;

  BaseOlderResultsFragment(@LayoutRes int contentLayoutId,
                           KClass<OlderResultsViewModel> vmClass) {
    // Hands the layout id and view-model class straight to BindingFragment.
    super(contentLayoutId, vmClass);
  }

  /**
   * Both fields are filled from super.getContext(), so this must run after the base onAttach has
   * given the fragment a context.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NotNull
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

  /**
   * Called at most once, inside the synchronized block of getComponentManager.
   */
  @NotNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OlderResultsFragmentInjector) generatedComponent()).inject(
          UnsafeCasts.<OlderResultsFragment>unsafeCast(this));
    }
  }

  @Override
  @NotNull
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // Example: if the fragment is detached and the flag is true, the stored wrapper is returned
    // instead of null.
    if (super.getContext() ==
      null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @NotNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
      /*owner*/ this, /*delegate*/ super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  @MainThread
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wrapping the inflater's context lets inflated views reach the fragment's component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(@NotNull Activity activity) {
    super.onAttach(activity);
    // A local copy is taken because initContextWrapper below would fill the field; the check must
    // compare the wrapper left from an earlier attach with the activity now attaching.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
