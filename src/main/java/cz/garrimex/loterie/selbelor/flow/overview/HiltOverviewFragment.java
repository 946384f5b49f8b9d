/*
 * Base for an overview fragment whose binding is fixed to BaseCardBinding and whose dependencies
 * come from a Hilt component. On attach it caches a context wrapper around the host context and
 * then calls bindOverview on the component, cast to OverviewFragmentListener, with itself cast to
 * OnlineTicketOverviewFragment. The component is supplied by a lazily created
 * FragmentComponentManager, and context, inflater and view-model factory lookups go through Hilt
 * helpers.
 */
package cz.garrimex.loterie.selbelor.flow.overview;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.toolbar.BindingFragment;

import app.jalvedor.OverviewFragmentListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class HiltOverviewFragment<VM extends androidx.lifecycle.ViewModel> extends BindingFragment<app.binding.BaseCardBinding, VM> implements GeneratedComponentManager<Object> {
    /**
     * Set once by getComponentManager and never replaced; volatile, so unlocked reads see the
     * manager set under componentLock.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Mirrors the context-fix flag read when the wrapper was built; true keeps getContext
     * returning the wrapper after detach.
     */
    private boolean hasComponentContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; the binding type is fixed
     * here and only the view-model class varies.
     */
    HiltOverviewFragment(int layoutId, KClass<VM> viewModelKClass) {
        super(layoutId, viewModelKClass);
    }

    private void ensureContext() {
        // Only a call with no cached wrapper builds one, so the wrapper always wraps the first
        // host context.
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

    protected void injectFragment() {
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // The flag is set before binding, so a throw is not repeated. a() must be an
            // OverviewFragmentListener and UnsafeCasts.unsafeCast(this) an OnlineTicketOverviewFragment.
            this.injected = true;
            ((OverviewFragmentListener) generatedComponent()).bindOverview((OnlineTicketOverviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the flag still false before the first attach, this returns null; after detach it
        // also returns null unless the flag is true.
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
        // Must follow super.onAttach, which is what makes super.getContext() non-null for the
        // wrapper.
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inherited inflater in a fresh context wrapper on every call, so inflated views
        // resolve against this fragment.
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
        injectFragment();
    }
}
