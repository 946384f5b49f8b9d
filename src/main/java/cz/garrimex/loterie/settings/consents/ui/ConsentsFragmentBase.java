/*
 * Hilt base for the consents fragment. On attach it wraps the host context in a component context
 * and lazily creates a fragment component manager. It then calls onConsentsRequested on the
 * generated component, which happens once per instance. getContext, the layout inflater and the
 * default view-model factory all go through Hilt wrappers, so views and view models see the
 * fragment component. Both onAttach overloads run the same context-then-inject sequence, and flags
 * make repeated calls do nothing extra.
 */
package cz.garrimex.loterie.settings.consents.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeFragment;

import app.consents.ConsentsFragmentListener;

public abstract class ConsentsFragmentBase extends BaseComposeFragment implements GeneratedComponentManager<Object> {
  /**
   * Built from the first non-null super context and reused for the rest of the fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
   * super.getContext() has become null.
   */
  private boolean contextInjected;

  /**
   * Volatile so the double-checked locking in componentManager hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean fragmentInjected = false;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a Hilt wrapper so that views inflated for this fragment can
    // reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // A second check inside the lock stops two threads that both saw null from creating two
      // managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Both onAttach overloads call inject; the flag turns the second call into a no-op, so the
    // component injects this fragment once.
    if (!fragmentInjected) {
      fragmentInjected = true;
      ConsentsFragmentListener listener = (ConsentsFragmentListener) generatedComponent();
      listener.onConsentsRequested((ConsentsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper made for one activity must not be reused with another, so reattaching a retained
    // fragment to a new activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
