/*
 * Connects BraraDexWebViewFragment to Hilt. On attach it builds one context wrapper around the
 * host context, then injects the fragment once through the component of a lazily created
 * FragmentComponentManager. getContext and the layout inflater hand out wrapped contexts, and view
 * models come through Hilt's fragment factory. The wrapper must exist before inject runs.
 */
package cz.garrimex.loterie.drawinfo.results.braradex;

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

import app.braradex.BraraDexWebViewInjector;
import app.braradex.BraraDexWebViewModel;
import databinding.FragmentMoreOlderResultsBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt base for {@link BraraDexWebViewFragment}: wraps the fragment context and
 * injects the fragment when it is attached.
 */
public abstract class BaseBraraDexFragment extends BindingFragment<FragmentMoreOlderResultsBinding, BraraDexWebViewModel> implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Read at the same time as the wrapper is built; when false, getContext returns null once the
   * base context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that a manager published inside the lock is seen fully built by readers that skip
   * the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject during one attach, so this flag keeps injection to a
   * single run.
   */
  private boolean injected = false;

  BaseBraraDexFragment(@LayoutRes int contentLayoutId,
                        KClass<BraraDexWebViewModel> vmClass) {
    super(contentLayoutId, vmClass);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the second null test inside the lock stops two threads that both saw
   * null from creating two managers.
   */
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

  @NotNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BraraDexWebViewInjector) generatedComponent()).injectBraraDexWebView(
          UnsafeCasts.<BraraDexWebViewFragment>unsafeCast(this));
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
    // Example: after detach super.getContext() is null; with the flag false this returns null,
    // with it true it returns the wrapper kept from the last attach.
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

  /**
   * The base attach runs first so that super.getContext() is set when the wrapper is built.
   */
  @Override
  @MainThread
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Clones the inflater so that views inflated for this fragment see the wrapped context instead
   * of the host's.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(@NotNull Activity activity) {
    super.onAttach(activity);
    // Copied before initContextWrapper so the check sees the earlier wrapper. On the first attach
    // it is null and passes, while re-attaching to another activity throws IllegalStateException.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
