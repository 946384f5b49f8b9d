/*
 * Connects RalverexDetailFragment, a plain Fragment, to Hilt. Attaching wraps the host context
 * once and then injects the fragment once through the component of a lazily created
 * FragmentComponentManager. The wrapper is returned by getContext and used to clone the layout
 * inflater, and view models come through Hilt's fragment factory. inject depends on
 * initContextWrapper having run first.
 */
package cz.garrimex.loterie.ralverex.detail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ralverex.detail.RalverexDetailInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt base for {@link RalverexDetailFragment}: wraps the fragment context and
 * injects the fragment when it is attached.
 */
public abstract class BaseRalverexDetailFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach, or until a getContext call that sees a base context; it is
   * then kept.
   */
  private ContextWrapper contextWrapper;

  /**
   * Controls whether getContext returns the stored wrapper or null after the base context
   * disappears.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so threads reading it outside the lock see a complete manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads inject, so this flag makes the second call a no-op.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Example: detached with the flag false gives null; with the flag true the wrapper from the
    // last attach comes back.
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
    // Views inflated through the clone receive the wrapped context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NotNull
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the re-test under the lock means only one manager is ever stored.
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
      ((RalverexDetailInjector) generatedComponent()).inject(
          UnsafeCasts.<RalverexDetailFragment>unsafeCast(this));
    }
  }

  /**
   * Subclasses that override this must call super, otherwise the wrapper check and injection are
   * skipped.
   */
  @Override
  @CallSuper
  public void onAttach(@NotNull Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper so the check uses the earlier wrapper; a mismatch with the
    // attaching activity throws IllegalStateException.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
