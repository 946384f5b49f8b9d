/*
 * Base for a binding dialog fragment that is injected from a Hilt component. On attach it caches a
 * context wrapper around the host context, then calls inject on the component, cast to
 * SubmitBetErrorInjector, with itself cast to SubmitBetErrorDialog. A lazily created
 * FragmentComponentManager supplies the component, context, inflater and view-model factory
 * lookups go through Hilt helpers, and getBinding exposes the inherited binding under the
 * subclass's binding type.
 */
package cz.garrimex.loterie.selbelor.flow.overview.beterror;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.toolbar.ScopedBindingDialogFragment;

import betting2.SubmitBetErrorInjector;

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

import kotlin.reflect.KClass;

public abstract class HiltSubmitBetErrorDialog<B extends ViewDataBinding, VM extends ViewModel> extends ScopedBindingDialogFragment<VM> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Copied from the context-fix flag when the wrapper is built; while true, getContext keeps
     * returning the cached wrapper after detach.
     */
    private boolean hasComponentContext;
    /**
     * Created on first request and never replaced; volatile so unlocked reads see the manager
     * assigned under componentLock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; B is not passed to the
     * superclass and is used only by getBinding.
     */
    HiltSubmitBetErrorDialog(int layoutId, KClass<VM> viewModelKClass) {
        super(layoutId, viewModelKClass);
    }

    /**
     * The dialog's inflated binding, as the subclass's binding type.
     */
    @SuppressWarnings("unchecked")
    protected B getBinding() {
        // The cast is unchecked at runtime because of erasure, so a binding of another type fails
        // only where the caller uses it as B.
        return (B) getDataBinding();
    }

    private void ensureContext() {
        // Builds the wrapper only when none is cached, so it stays bound to the first host
        // context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectDialog() {
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // The flag is set before inject, so a failure is not retried. a() must be a
            // SubmitBetErrorInjector and UnsafeCasts.unsafeCast(this) a SubmitBetErrorDialog, or the cast throws.
            this.injected = true;
            ((SubmitBetErrorInjector) generatedComponent()).inject((SubmitBetErrorDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, as the flag is still false, and after detach
        // unless the flag is true.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inherited inflater in a new context wrapper, so inflated views see a
        // context bound to this dialog.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on first attach, or when FragmentComponentManager.e of the cached wrapper is this same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDialog();
    }
}
