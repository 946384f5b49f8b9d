/*
 * Attaches the dialog fragment NotificationsDialogFragment to a Hilt fragment component. Its
 * context is wrapped by FragmentComponentManager so that anything resolving dependencies from it
 * reaches that component. The component manager is built lazily under a lock, and injection runs
 * once from whichever onAttach overload runs first. The view model factory is Hilt's wrapper
 * around the fragment's default one.
 */
package cz.garrimex.loterie.notificationcenter.data.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.compose.fragment.BaseComposeDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The Hilt part of the @AndroidEntryPoint NotificationsDialogFragment (the push opt-in prompt), in the form of
 * PanicButtonRedirectionDialogBase: attaches the dialog to a fragment component and hands out its view model factory.
 */
public abstract class NotificationsDialogFragmentBase extends BaseComposeDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Created once, from the first non-null super.getContext(), by ensureComponentContext. The same
   * wrapper is then returned for the rest of the fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
   * returning the wrapper even after super.getContext() has gone null.
   */
  private boolean contextFromFallback;

  /**
   * volatile makes the double-checked locking in getComponentManager publish a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject. This flag makes the second call do nothing, so the
   * component's injection method runs only once.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // building a manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * The casts require the generated component to implement NotificationsDialogInjector and this
   * object to be a NotificationsDialogFragment; otherwise they throw ClassCastException.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationsDialogInjector) (generatedComponent())).injectNotificationsDialogFragment((NotificationsDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null. Unless the fallback flag is set, that null is
    // returned and no wrapper is made.
    if (super.getContext() == null && !contextFromFallback) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so view models are built through the fragment
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated by this fragment resolve
    // dependencies from the same component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach must reach the same activity as the existing wrapper. Otherwise checkState
    // fails with the given message, since a retained fragment would keep a component tied to the
    // old activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
