package cz.garrimex.loterie.user.panicbutton.longexclusion;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.compose.fragment.BaseComposeDialogFragment;
import exclusion.LongExclusionInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The Hilt part of LongExclusionFragment (its injector is the given LongExclusionInjector), in the form of
 * PanicButtonRedirectionDialogBase: attaches the
 * fragment to a dependency component and hands out its view model factory; getContext and the layout inflater hand out wrappers
 * bound to this fragment.
 */
public abstract class LongExclusionFragmentBase extends BaseComposeDialogFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean contextFromFallback;

  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads can run during one attach; this flag keeps injection to a single pass.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built once and never replaced; later attaches reuse this wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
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
   * Creates the component manager. Subclasses may override this to provide a
   * different {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Does the actual injection for this fragment, using the entry point provided
   * by {@code LongExclusionInjector}.
   */
  protected void inject() {
    if (!injected) {
      // Set before the call, so an exception there is not retried.
      injected = true;
      ((LongExclusionInjector) (generatedComponent())).inject((LongExclusionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component context, or null while detached unless {@code contextFromFallback} is set.
   */
  @Override
  public Context getContext() {
    // Once the fallback flag is set, the cached wrapper is still returned after detach.
    if (super.getContext() == null && !contextFromFallback) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Runs first so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Rejects a second attach to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before ensureComponentContext, which would otherwise keep the wrapper around the
    // previous activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
