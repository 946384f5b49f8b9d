/*
 * Hilt wiring for a data-binding bottom sheet: on attach it builds the context wrapper, then
 * injects this sheet through the component cast to WinningsTableDialogInjector. One
 * FragmentComponentManager, made lazily under a lock, backs generatedComponent, the view model
 * factory and the wrapped contexts from getContext and onGetLayoutInflater. Both onAttach
 * overloads run the same two steps, and guards make each happen once.
 */
package cz.garrimex.loterie.weltator.winningstable;

import app.toolbar.BindingBottomSheet;
import app.weltator.winningstable.WinningsTableDialogInjector;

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

public abstract class WinningsTableDialogBase<B extends ViewDataBinding, VM extends ViewModel> extends BindingBottomSheet<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Created from the first base context and kept; reattaching to another activity fails in
   * onAttach(Activity).
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the wrapper after the base context is gone.
   */
  private boolean needsBaseContext;

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only this package can subclass; the arguments are passed unchanged to
   * BindingBottomSheet.
   */
  WinningsTableDialogBase(@LayoutRes int layoutId, @NonNull KClass<VM> viewModel) {
    super(layoutId, viewModel);
  }

  /**
   * The sheet's data binding, typed as the subclass's layout binding.
   */
  @SuppressWarnings("unchecked")
  protected B getBinding() {
    // Unchecked cast: with erasure, a mismatched B shows up as a ClassCastException where the
    // caller uses the result.
    return (B) getDataBinding();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking on the volatile field yields one manager per instance.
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

  /**
   * The flag is set before injecting, so whichever onAttach overload runs second skips it. The
   * cast fails with ClassCastException unless this is a VNNWinningsTableDialog and the component
   * implements WinningsTableDialogInjector.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((WinningsTableDialogInjector) generatedComponent()).injectWinningsTableDialog(UnsafeCasts.<VNNWinningsTableDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // With the flag still false, as before the first attach, a null base context returns null.
    if (super.getContext() == null && !needsBaseContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }


  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
