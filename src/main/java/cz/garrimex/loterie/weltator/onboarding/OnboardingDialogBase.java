/*
 * Hilt base for a Compose bottom sheet: a lazily made FragmentComponentManager provides the
 * component, which attach casts to VsechnoDialogInjector to inject this sheet. initContext builds
 * the context wrapper before injection, and getContext and the layout inflater hand out that
 * wrapper or ones like it. The check in onAttach(Activity) ties the wrapper to one activity, so
 * the sheet cannot be moved to another host.
 */
package cz.garrimex.loterie.weltator.onboarding;

import app.compose.fragment.BaseComposeBottomSheetFragment;
import app.onboarding.VsechnoDialogInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for WeltaTorOnboardingDialog. It owns the fragment's component manager, wraps its
 * context and injects the dialog once it is attached.
 */
public abstract class OnboardingDialogBase extends BaseComposeBottomSheetFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Kept from the first initContext for the sheet's lifetime.
   */
  private ContextWrapper contextWrapper;

  /**
   * Decides whether getContext still returns the wrapper once the base context is null.
   */
  private boolean needsBaseContext;

  /**
   * Volatile so componentManager's unlocked read sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Does nothing once the wrapper exists, so both the flag and the wrapper reflect the first base
   * context only.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * At most one createComponentManager call per instance; subclasses may override that factory
   * method but not this one.
   */
  @NonNull
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload never injects again. The
      // explicit cast throws ClassCastException unless this is a WeltaTorOnboardingDialog.
      injected = true;
      ((VsechnoDialogInjector) generatedComponent()).inject(UnsafeCasts.<WeltaTorOnboardingDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // needsBaseContext is false until the wrapper exists, so before attach a missing base context
    // returns null.
    if (super.getContext() == null && !needsBaseContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }


  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models come through Hilt's factory, which falls back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    injectIfNecessary();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper around this fragment, so inflated views reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment would be re-attached to a new activity with the old wrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNecessary();
  }
}
