/*
 * Base fragment that ties a WebViewBinding and TicketInteractorViewModel screen to a Hilt
 * FragmentComponentManager and injects the PhotoHelperFragment subclass once. On attach, the host
 * context is wrapped in componentContext, and injectFragment then asks the lazily built component
 * manager for its component. It casts that component to PhotoHelperInjector and calls
 * injectPhotoHelper with this fragment. getContext, the layout inflater and the default view-model
 * factory all expose the component-aware versions rather than the host's.
 */
package cz.garrimex.loterie.generators.photohelper;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ticket3.PhotoHelperInjector;

import kotlin.reflect.KClass;

public abstract class PhotoHelperFragmentBase extends BindingFragment<app.view.binding.WebViewBinding, app.ticket3.TicketInteractorViewModel> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;
  /**
   * Set from FragmentGetContextFix when the wrapper is created; while it is false, getContext
   * returns null whenever the host context is gone.
   */
  private boolean contextReady;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Hands the layout id and the TicketInteractorViewModel class straight to BindingFragment.
   */
  PhotoHelperFragmentBase(int contentLayoutId, KClass<app.ticket3.TicketInteractorViewModel> viewBindingFactory) {
      super(contentLayoutId, viewBindingFactory);
  }
  private void initializeContext() {
    // Only the first call creates the wrapper, so componentContext always reflects the context
    // seen at first attach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component managed by this Fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public Context getContext() {
    // Returns null before attach. After detach it also returns null unless contextReady is true,
    // in which case the old wrapper is still returned.
    if (super.getContext() == null && !contextReady) {
        return null;
    }
    initializeContext();
    return componentContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of Hilt's fragment factory, which is what this
    // method returns.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection runs only after the context is wrapped. Whichever onAttach overload runs second
    // finds injected already true.
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here use the context from FragmentComponentManager.d, not the raw one.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile read avoids locking once the manager exists, and the check repeated under
    // componentLock keeps creation to a single instance.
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
   * Creates the component manager that is stored as a field in  the base class.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  protected void injectFragment() {
    if (!injected) {
      // Marking the flag first means the second onAttach overload skips injection even though both
      // overloads call this method.
      injected = true;
      ((PhotoHelperInjector) generatedComponent())
          .injectPhotoHelper((PhotoHelperFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if componentContext was already set and if so, if the setting Activity remains
    // the same.
    ContextWrapper componentContext = this.componentContext;
    // A fragment that is reattached must come back to the same activity that its existing wrapper
    // was built around; a different activity fails this check.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    injectFragment();
  }
}
