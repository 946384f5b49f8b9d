/*
 * Base for a ticket-flow fragment that is injected from a Hilt component. On attach it caches a
 * context wrapper around the host context and then calls inject on the component, cast to
 * RedirectionInjector, with itself cast to FenroTraRedirectionFragment. A FragmentComponentManager
 * made on first request supplies the component, and context, inflater and view-model factory
 * lookups are routed through Hilt helpers.
 */
package cz.garrimex.loterie.selbelor.flow.redirection;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.lottery.ui.TicketFlowFragment;
import app.lottery.ui.TicketFlowViewModel;

import app.fenrotra.RedirectionInjector;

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

public abstract class HiltRedirectionFragment<VM extends TicketFlowViewModel> extends TicketFlowFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Assigned at most once, under componentLock; volatile so the double-checked read outside the
     * lock sees it.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Set from the context-fix flag with the wrapper; true lets getContext keep returning the
     * wrapper once the host context is gone.
     */
    private boolean hasComponentContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; the view-model class is
     * passed straight to TicketFlowFragment.
     */
    HiltRedirectionFragment(KClass<VM> vmKClass) {
        super(vmKClass);
    }

    private void ensureContext() {
        // Skipped once a wrapper exists, so re-attaching reuses the wrapper for the first host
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

    protected void injectFragment() {
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // The flag is set first, so a throwing inject is not retried. a() must be a
            // RedirectionInjector and UnsafeCasts.unsafeCast(this) an FenroTraRedirectionFragment.
            this.injected = true;
            ((RedirectionInjector) generatedComponent()).inject((FenroTraRedirectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, while the flag is still false, and after detach
        // when the flag is false.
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
        // Comes after super.onAttach, which gives super.getContext() the host context that the
        // wrapper needs.
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on first attach, or when FragmentComponentManager.e of the cached wrapper is this same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // If both onAttach overloads run for one attach, the cached wrapper and the injected flag
        // make this call do nothing new.
        ensureContext();
        injectFragment();
    }
}
