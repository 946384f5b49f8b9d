/*
 * Hilt wiring for a data-binding bottom sheet: attach builds the context wrapper, then casts the
 * fragment component to SelectionDialogInjector and passes this sheet to injectSelectionDialog.
 * The component comes from a FragmentComponentManager made once behind a lock, and the same
 * component backs the view model factory and inflated views. getBinding narrows
 * BindingBottomSheet's data binding to the layout's binding type B.
 */
package cz.garrimex.loterie.weltator.selection;

import app.alleto.SelectionDialogInjector;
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
 * Base for WeltaTorSelectionDialog. The class is public, but its package-private constructor
 * limits subclasses to this package.
 */
public abstract class SelectionDialogBase<B extends ViewDataBinding, VM extends ViewModel> extends BindingBottomSheet<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Built from the base context on first use and reused across attaches to the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Only set inside initContext; when true, getContext keeps returning the wrapper after detach.
   */
  private boolean needsBaseContext;

  /**
   * Volatile for the unlocked null check in componentManager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  /**
   * A private lock, so outside code cannot block manager creation by synchronizing on the
   * fragment.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Both arguments are handed unchanged to BindingBottomSheet.
   */
  SelectionDialogBase(@LayoutRes int layoutId, @NonNull KClass<VM> viewModel) {
    super(layoutId, viewModel);
  }

  /**
   * The sheet's data binding, typed as the subclass's layout binding.
   */
  @SuppressWarnings("unchecked")
  protected B getBinding() {
    // There is no runtime check here: erasure defers a wrong B to a ClassCastException at the
    // caller.
    return (B) getDataBinding();
  }

  /**
   * Runs its body once; later calls, from getContext or either onAttach, return at once.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Concurrent first calls create one manager, since the second check runs under componentLock.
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
      // The flag is set before injectSelectionDialog, so repeated attach callbacks inject at most
      // once. The explicit cast throws ClassCastException unless this is a
      // WeltaTorSelectionDialog.
      injected = true;
      ((SelectionDialogInjector) generatedComponent()).injectSelectionDialog(UnsafeCasts.<WeltaTorSelectionDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // Until initContext runs the flag is false, so no base context means null, not a wrapper
    // around null.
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
    // Inflated views get a context wrapped around this fragment and so can reach its component.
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
