/*
 * Connects DrawDateInputFragment to Hilt. Attaching wraps the host context once and then injects
 * through the component that a lazily built FragmentComponentManager holds. The wrapped context is
 * what getContext returns and what the layout inflater is cloned with. The default view-model
 * factory is passed through Hilt's fragment factory. initContextWrapper has to run before inject,
 * which reaches the manager via generatedComponent.
 */
package cz.garrimex.loterie.drawinfo.results.drawdateinput;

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

import app.databinding.CalendarBase;
import app.drawdate.DrawDateInputFragmentInjector;
import app.drawdate.DrawDateInputViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt base for {@link DrawDateInputFragment}: wraps the fragment context and
 * injects the fragment when it is attached.
 */
public abstract class BaseDrawDateInputFragment extends BindingFragment<CalendarBase, DrawDateInputViewModel> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach, or until the first getContext call that sees a non-null base
   * context; after that it is reused.
   */
  private ContextWrapper contextWrapper;

  /**
   * Decides whether getContext still hands out the wrapper after the base context has gone to
   * null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  /**
   * Guards only creation of componentManager; reads after it is set take no lock.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run even though onAttach(Context) and onAttach(Activity) both call
   * inject.
   */
  private boolean injected = false;

  BaseDrawDateInputFragment(@LayoutRes int contentLayoutId, KClass<DrawDateInputViewModel> vmClass) {
    super(contentLayoutId, vmClass);
  }

  private void initContextWrapper() {
    // Only the first call does work, so the flag value and wrapper from the first attach persist.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NotNull
  public final FragmentComponentManager getComponentManager() {
    // The unlocked test avoids the lock once the manager exists, and the locked re-test keeps a
    // racing thread from making a second one.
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
      ((DrawDateInputFragmentInjector) generatedComponent()).inject(
          UnsafeCasts.<DrawDateInputFragment>unsafeCast(this));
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
    // With the flag false and no base context, this returns null even if a wrapper from an earlier
    // attach is still stored.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(@NotNull Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, its activity must be the one now attaching; otherwise
    // Preconditions throws IllegalStateException with the message below.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
