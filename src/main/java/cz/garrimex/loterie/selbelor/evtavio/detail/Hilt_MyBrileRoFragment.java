package cz.garrimex.loterie.selbelor.evtavio.detail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;
import core.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import utils.ContextUtils;

import app.toolbar.BindingFragment;

import app.evtavio.MyBrileRoCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

/**
 * Base for MyBrileRoFragment that hands it to onMyBrileRoReady at most once, on first attach.
 */
public abstract class Hilt_MyBrileRoFragment extends BindingFragment implements GeneratedComponent {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean parentContextValid;

  private boolean injected = false;

  Hilt_MyBrileRoFragment(int edgeToEdgeOption, d_2 classBinding) {
    super(edgeToEdgeOption, classBinding);
  }

  private void initContext() {
    // Wraps only once. A later attach keeps the first parent context and validity flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextValid = ContextUtils.isValidContext(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Double-checked under the lock so only one manager is ever created. Volatile makes it
        // visible to other threads.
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

  protected void injectFragment() {
    if (!injected) {
      // Set before the onMyBrileRoReady call so a reentrant call cannot repeat it.
      injected = true;
      ((MyBrileRoCallback) generatedComponent()).onMyBrileRoReady((MyBrileRoFragment) UnsafeCasts.<MyBrileRoFragment>cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().getGeneratedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach, or after detach with an invalid parent. Otherwise it returns the
    // wrapper.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createCloneInflater(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be reattached to a different activity.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.getActivity(componentContext) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be " +
          "retained.");
    // Must come after the check, because initContext never rebinds an existing wrapper.
    initContext();
    injectFragment();
  }
}
