/*
 * Connects TableResultsFragment to Hilt. On attach the host context is wrapped once, and the
 * fragment is then injected a single time through the component of a lazily created
 * FragmentComponentManager. getContext and the layout inflater both use wrapped contexts, and
 * view-model creation goes through Hilt's fragment factory with the superclass factory as
 * delegate. The attach path must build the wrapper before injecting.
 */
package cz.garrimex.loterie.drawinfo.results.table;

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

import app.results.TableResultsInjector;
import app.results.TableResultsViewModel;
import databinding.FragmentTableResultsBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt base for {@link TableResultsFragment}: wraps the fragment context and
 * injects the fragment when it is attached.
 */
public abstract class BaseTableResultsFragment extends BindingFragment<FragmentTableResultsBinding, TableResultsViewModel> implements GeneratedComponentManager<Object> {
  /**
   * Built once from the host context; getContext returns it in place of the raw context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper; when false, a missing base context makes getContext return
   * null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so unlocked reads in getComponentManager never see a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * inject runs from both onAttach overloads, so without this flag the fragment would be injected
   * twice in one attach.
   */
  private boolean injected = false;

  BaseTableResultsFragment(@LayoutRes int contentLayoutId, KClass<TableResultsViewModel> vmClass) {
    super(contentLayoutId, vmClass);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NotNull
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: only the thread that finds null inside the lock creates the manager.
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

  /**
   * generatedComponent is cast to the injector type and this instance to the concrete subclass, so
   * only a TableResultsFragment may extend this class.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TableResultsInjector) generatedComponent()).inject(
          UnsafeCasts.<TableResultsFragment>unsafeCast(this));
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
    // Example: after detach with the flag false this yields null; with the flag true it yields the
    // wrapper from the last attach.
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
    // Clones the inflater so views inflated here get the wrapped context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(@NotNull Activity activity) {
    super.onAttach(activity);
    // The earlier wrapper is read before initContextWrapper; a first attach passes with null, and
    // a second attach from a different activity throws IllegalStateException.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
