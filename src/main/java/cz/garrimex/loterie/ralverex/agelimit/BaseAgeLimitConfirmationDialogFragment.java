/*
 * Connects AgeLimitConfirmationDialogFragment to Hilt on top of BaseComposeDialogFragment. At
 * attach a single context wrapper is built around the host context and the dialog is injected once
 * through the component of a lazily created FragmentComponentManager. getContext and the cloned
 * layout inflater use that wrapper, and view models come from Hilt's fragment factory. The wrapper
 * is set up before inject in both attach paths.
 */
package cz.garrimex.loterie.ralverex.agelimit;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.agelimit.AgeLimitConfirmationDialogFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt base for {@link AgeLimitConfirmationDialogFragment}: wraps the fragment
 * context and injects the dialog when it is attached.
 */
public abstract class BaseAgeLimitConfirmationDialogFragment extends BaseComposeDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Filled on first use by initContextWrapper and never replaced afterwards.
   */
  private ContextWrapper contextWrapper;

  /**
   * When false, getContext reports null whenever the base context is null, even with a wrapper
   * stored.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  /**
   * Lock object used only while creating componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Stops the second onAttach overload from injecting the dialog a second time.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NotNull
  public final FragmentComponentManager getComponentManager() {
    // The outer test avoids locking after creation; the inner test keeps two racing threads from
    // each building a manager.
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
   * Casts this instance to AgeLimitConfirmationDialogFragment, so that is the class expected to
   * extend this base.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AgeLimitConfirmationDialogFragmentInjector) generatedComponent()).inject(
          UnsafeCasts.<AgeLimitConfirmationDialogFragment>unsafeCast(this));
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
    // Example: once detached, super.getContext() is null; the flag false gives null, the flag true
    // gives the stored wrapper.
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
    // super.onAttach runs first so that initContextWrapper finds a non-null base context.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The clone carries the wrapped context into the views inflated for the dialog.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(@NotNull Activity activity) {
    super.onAttach(activity);
    // Checked against the wrapper from any earlier attach; if that wrapper's activity differs from
    // the one now attaching, Preconditions throws IllegalStateException.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
