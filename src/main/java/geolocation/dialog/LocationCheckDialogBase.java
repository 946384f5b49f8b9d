/*
 * Base for a Compose dialog fragment that Hilt injects as a LocationCheckDialog. Both onAttach
 * overloads wrap the host context in a component context and trigger a single injection through
 * LocationCheckDialogInjector; getContext and onGetLayoutInflater then serve that wrapper. The
 * component manager is built lazily under componentLock, and ViewModels come from Hilt's fragment
 * factory layered on the default one.
 */
package geolocation.dialog;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeDialogFragment;

import cz.garrimex.loterie.geolocation.dialog.LocationCheckDialog;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class LocationCheckDialogBase extends BaseComposeDialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Volatile so threads that skip the lock in getComponentManager still see the fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Holds the FragmentGetContextFix flag for the host context; getContext, not inject, reads it.
     */
    private boolean injected;
    /**
     * Raised before the injector call, so the second of two onAttach calls on one attach does
     * nothing.
     */
    private boolean injectionDone;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The lock must exist before any getComponentManager call, so it is made here rather than
     * lazily.
     */
    public LocationCheckDialogBase() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated dialog views receive a context backed by this dialog's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public Context getContext() {
        // Detached with the flag false yields null; with the flag true the cached wrapper is
        // returned even after detach.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A dialog already wrapped for one activity may only reattach to that same activity; a
        // different one fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The lock is taken only while the manager is null, and the inner re-check ensures one
        // creation.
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

    /**
     * The casts need this to be a LocationCheckDialog and the component to implement
     * LocationCheckDialogInjector, or ClassCastException is thrown.
     */
    protected void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((LocationCheckDialogInjector) generatedComponent()).injectLocationCheckDialog((LocationCheckDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
