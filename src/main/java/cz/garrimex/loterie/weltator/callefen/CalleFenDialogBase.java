/*
 * Hilt plumbing for a data-binding bottom sheet: the first attach builds the context wrapper, then
 * casts the component to CalleFenListener and passes this sheet to its onCalleFenShown. The
 * FragmentComponentManager is made lazily under a lock, so generatedComponent, the view model
 * factory and inflated views all use one component. getContext and onGetLayoutInflater return
 * contexts wrapped around this fragment.
 */
package cz.garrimex.loterie.weltator.callefen;

import app.callefen.model.CalleFenListener;
import app.toolbar.BindingBottomSheet;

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

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

/**
 * Base for CalleFenDialog. It keeps one component manager per instance, wraps the fragment's
 * context and calls into the component once on attach.
 */
public abstract class CalleFenDialogBase<B extends ViewDataBinding, VM extends ViewModel> extends BindingBottomSheet<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Created once from the first base context; onAttach(Activity) rejects a later attach to another
   * activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays false until initContext runs; when set, getContext returns the wrapper even after
   * detach.
   */
  private boolean needsBaseContext;

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses live in this package; layoutId and the view model class go
   * straight to BindingBottomSheet.
   */
  CalleFenDialogBase(@LayoutRes int layoutId, @NonNull KClass<VM> viewModel) {
    super(layoutId, viewModel);
  }

  /**
   * The sheet's data binding, typed as the subclass's layout binding.
   */
  @SuppressWarnings("unchecked")
  protected B getBinding() {
    // Unchecked under erasure: a B that does not match the inflated binding fails with
    // ClassCastException only where the caller uses the result.
    return (B) getDataBinding();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The volatile field and the second null check inside the lock let concurrent first callers
   * share one manager.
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
      // The flag is set first, so a second attach callback skips the call. The explicit cast
      // throws ClassCastException unless this is a CalleFenDialog.
      injected = true;
      ((CalleFenListener) generatedComponent()).onCalleFenShown(UnsafeCasts.<CalleFenDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // A null base context with the flag unset, including before any attach, yields null rather
    // than a wrapper.
    if (super.getContext() == null && !needsBaseContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }


  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, which serves the view models Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    // The wrapper is set up before the listener call, so the component is reached with the wrapper
    // already in place.
    super.onAttach(context);
    initContext();
    injectIfNecessary();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this sheet get a context wrapped around the fragment, so they can reach
    // its component.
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
