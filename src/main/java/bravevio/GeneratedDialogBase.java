/*
 * Hilt-style injection base for BraveVioNumbersDialogFragment, built on SelectionFragment and
 * following the same flow as NotificationsFragmentBase. On attach, it wraps the host context,
 * creates the component manager lazily under a lock, and runs inject once through
 * NumberSelectionInjector. getContext, the inflater and the ViewModel factory all route through
 * the wrapped context or Hilt's factory. That way the dialog's views and ViewModels can receive
 * injected dependencies.
 */
package bravevio;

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

import cz.garrimex.loterie.selbelor.flow.numberselection.BraveVioNumbersDialogFragment;

import ticket.selection.SelectionFragment;

public abstract class GeneratedDialogBase extends SelectionFragment implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach by initContext and kept for the fragment's life;
     * onAttach(Activity) compares its activity on later attaches.
     */
    private ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; it lets getContext keep
     * returning the wrapper once the host context is gone.
     */
    private boolean contextReady;
    private final Object componentLock = new Object();
    /**
     * Written once inside the lock; volatile so that readers outside the lock see a completed
     * object.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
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
        return this.componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is null, and the inner check keeps two racing
        // threads from each building one.
        if (this.componentManager == null) {
            final Object componentLock = GeneratedDialogBase.this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public Context getContext() {
        // With no host context and the fix not disabled, this returns null rather than wrapping a
        // null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so ViewModels requested by this dialog can be
        // built with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The component from generatedComponent() must implement NumberSelectionInjector and this object must be an
     * BraveVioNumbersDialogFragment.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((NumberSelectionInjector) this.generatedComponent()).injectFragment(UnsafeCasts.<BraveVioNumbersDialogFragment>unsafeCast(this));
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext runs before inject so that the wrapper exists when the component injects the
        // fragment.
        this.initContext();
        this.inject();
    }

    /**
     * Views inflate through a clone bound to the context from FragmentComponentManager.createContextWrapper, not the
     * plain host inflater.
     */
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException if the fragment is attached again to a different
        // activity; the first attach passes because no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
