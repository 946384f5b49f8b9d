/*
 * Adds Hilt injection to the my-tickets container fragment, which is built on BindingFragment with
 * a MyTicketsContainerViewModel. On attach it wraps the host context in a fragment-scoped
 * ContextWrapper. It then passes the concrete MyTicketsContainerFragment to the component's
 * injectMyTicketsContainerFragment method. The component comes from a FragmentComponentManager
 * that is created lazily under a lock, and the injected flag limits injection to one call. The
 * same wrapper backs getContext and the layout inflater, and Hilt's factory supplies view models.
 */
package cz.garrimex.loterie.mytickets.container;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import mytickets.NavIds;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import mytickets.MyTicketsContainerViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.reflect.KClass;

public abstract class Hilt_MyTicketsContainerFragment extends BindingFragment<ViewDataBinding, MyTicketsContainerViewModel> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * volatile lets the unlocked null check in componentManager see a manager that another thread
   * has finished building.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before the component call, so both onAttach overloads together still inject only once.
   */
  private boolean injected = false;

  /**
   * Taken from FragmentGetContextFix together with the wrapper. It controls whether getContext
   * still returns the wrapper once the host context is null.
   */
  private boolean contextInjected;

  Hilt_MyTicketsContainerFragment(int intentId, KClass<MyTicketsContainerViewModel> nonNull) {
    super(intentId, nonNull);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext because getContext in this class returns the wrapper and calls this
      // method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host and contextInjected false, the method returns null without building a wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // The second null check, made inside the lock, stops a thread that waited on the lock from
        // replacing a manager another thread just created.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden if creating a custom component manager
   * is needed.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject Hilt members in to
   * {@link cz.garrimex.loterie.mytickets.container.Hilt_MyTicketsContainerFragment}.
   *
   * <p> This will be called during {@link #onAttach(Context)}.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NavIds) generatedComponent()).injectMyTicketsContainerFragment((MyTicketsContainerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory handles injected view models and delegates to the superclass factory
    // for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach must come first so the host context exists when the wrapper is created.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the cloned inflater gives the container's views the fragment's Hilt
    // context.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a wrapper already belongs to a different activity.
    Preconditions.checkState(componentContext == null ||
            FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
