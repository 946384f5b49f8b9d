/*
 * Base fragment that wires up dependency injection for the notifications screen. On attach, it
 * wraps the host context with FragmentComponentManager, lazily creates the component manager and
 * injects the concrete NotificationsFragment once through NotificationsInjector. getContext and
 * the layout inflater both hand out the wrapped context, so lookups and inflated views can reach
 * the fragment's component. onAttach(Activity) also checks that any later attach targets the same
 * activity, because the wrapper is built only once.
 */
package app.preferences.viewmodel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import cz.garrimex.loterie.settings.notifications.NotificationsFragment;

import app.compose.fragment.BaseComposeFragment;

public abstract class NotificationsFragmentBase extends BaseComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; initContext then builds it once and reuses it afterwards.
     */
    private ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after super.getContext() becomes null.
     */
    private boolean contextReady;
    private final Object componentLock = new Object();
    /**
     * Declared volatile so that the unsynchronized first check in componentManager sees a fully
     * built manager written by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * The two onAttach overloads can both run for one attach, so this flag keeps injection to a
     * single pass.
     */
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When there is no host context and the fix is not disabled, this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so ViewModels requested by this fragment can be
        // built with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext runs before inject, so getContext already returns the wrapper when the
        // component injects members.
        this.initContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The original inflater is cloned into a context wrapped around it, so views inflated by
        // this fragment see the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            Object id = this.componentLock;
            synchronized (id) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * This is an override point; the default builds a manager bound to this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call while injection is running
            // returns at once.
            this.injected = true;
            ((NotificationsInjector) this.generatedComponent()).injectFragment((NotificationsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // Throws IllegalStateException when a wrapper already exists for a different activity; on
        // the first attach contextWrapper is null, so the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContext();
        this.inject();
    }
}
