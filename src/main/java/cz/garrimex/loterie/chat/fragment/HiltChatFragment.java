/*
 * Connects a Compose dialog fragment to Hilt injection. A lazily created FragmentComponentManager
 * supplies the generated component, and both onAttach overloads build a context wrapper and then
 * inject members. getContext and onGetLayoutInflater hand out wrappers bound to this fragment, and
 * the default view model factory is routed through Hilt's fragment factories. inject passes this
 * fragment to the component as a ChatFragment, so instances are expected to be of that type.
 */
package cz.garrimex.loterie.chat.fragment;

import app.compose.fragment.BaseComposeDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.chat3.ChatFragmentListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltChatFragment extends BaseComposeDialogFragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Set from super.getContext() when the wrapper is built. When true, getContext keeps returning
   * the wrapper even after the host context is gone.
   */
  private boolean needsComponentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Set after the first injection so members are injected only once
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // Runs only while the wrapper is null, so a later attach reuses the first wrapper. That is
      // why onAttach(Activity) checks that the wrapper still belongs to the new activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  /**
   * Gets the component managing injection in this scope.
   */
  @SuppressWarnings("UnnecessarilyFullyQualified")
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that two threads racing past the first check build only
        // one manager. The volatile field makes the finished manager visible to other threads.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager that manages this scope.
   */
  @SuppressWarnings("UnnecessarilyFullyQualified")
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's members through the generated component, once.
   */
  protected void inject() {
    if (!injected) {
      // Set before the component call. Both onAttach overloads call inject, so whichever runs
      // second in an attach finds the flag true and skips.
      injected = true;
      ((ChatFragmentListener) generatedComponent()).inject(UnsafeCasts.<ChatFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null is returned only when the host context is gone and needsComponentContext is false.
    // Otherwise the wrapper is returned, and it is created on first use.
    if (super.getContext() == null && !needsComponentContext) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper of itself, so views inflated for this fragment see a
    // context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Deprecated
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A wrapper from an earlier attach still points at its old activity. Reattaching to a
    // different activity fails this check instead of reusing that wrapper.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
