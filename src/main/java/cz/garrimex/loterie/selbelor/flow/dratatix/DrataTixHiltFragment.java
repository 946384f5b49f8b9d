/*
 * Wires a data-binding dialog fragment into its dependency graph. Generic parameters carry its
 * binding and view-model types, and the layout id and view-model class go to
 * ScopedBindingDialogFragment. The component manager is built lazily under a lock. A context
 * wrapper is made on first attach and then returned by getContext. On attach, inject passes the
 * concrete DrataTixDialogFragment to the DrataTixListener taken from the component, and a flag
 * makes this happen only on the first of the two onAttach overloads.
 */
package cz.garrimex.loterie.selbelor.flow.dratatix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.toolbar.ScopedBindingDialogFragment;

import kotlin.reflect.KClass;

import app.dratatix.DrataTixListener;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Base for DrataTixDialogFragment: it builds the fragment's component on demand and binds
 * the listener once, on first attach.
 */
public abstract class DrataTixHiltFragment<B extends ViewDataBinding, VM extends ViewModel> extends ScopedBindingDialogFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, because getComponentManager reads it outside the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Defaults to false, so getContext returns null until initContext has run.
     */
    private boolean usesParentContext;

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can call it.
     */
    DrataTixHiltFragment(int contentLayoutId, KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    /**
     * The dialog's inflated binding, as the subclass's binding type.
     */
    @SuppressWarnings("unchecked")
    protected B getBinding() {
        // Because of erasure, B is not checked here. A wrong binding type shows up as
        // ClassCastException where the caller uses the result.
        return (B) getDataBinding();
    }

    /**
     * Builds the wrapper once, from the superclass context at the first attach.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The lock is taken only while the manager is null, and the inner
     * check keeps two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before the cast, so the second onAttach overload's call returns at once, and
     * so does any retry after a failed bind.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            DrataTixListener listener = (DrataTixListener) generatedComponent();
            // Unchecked cast. It throws ClassCastException here unless this instance is a
            // DrataTixDialogFragment.
            cz.garrimex.loterie.selbelor.flow.dratatix.DrataTixDialogFragment dialogFragment = UnsafeCasts.unsafeCast(this);
            listener.bind(dialogFragment);
        }
    }

    /**
     * Gives null when the superclass context is null and usesParentContext is false, as before
     * attach. Otherwise it gives the single wrapper from initContext.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper around the superclass factory, so view models can use this fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX the superclass call forwards to onAttach(Activity) when an activity is the
        // host, so this class handles attach in two places.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a fragment-bound wrapper, so inflated views get this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // True on a first attach, because the wrapper is still null inside the forwarded superclass
    // call. After that, the stored wrapper's activity must be this activity, or checkState throws
    // IllegalStateException.
    boolean bool = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        bool,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }
}
