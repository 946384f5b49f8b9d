/*
 * Gives a Compose-based fragment Hilt injection: on attach it wraps the host context once, then
 * injects itself through GameLimitsFragmentInjector taken from a lazily built component. The
 * stored wrapper is shared by getContext, ensureContext and the onAttach(Activity) check, while
 * onGetLayoutInflater builds its own wrapper around the inflater. Both onAttach overloads call
 * ensureContext before injectFragment.
 */
package cz.garrimex.loterie.user.gamelimits;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeFragment;
import app.talviren.GameLimitsFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class GameLimitsFragmentBase extends BaseComposeFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Private monitor for the double-checked creation in getComponentManager; componentManager is
     * volatile so a thread that skips the lock still sees a fully built manager.
     */
    private final Object componentLock;
    private boolean injected;

    GameLimitsFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Runs its body only while contextWrapper is null, so the first host context is kept and later
     * calls reuse it.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and hasHiltContext is false, so null is
        // returned; once hasHiltContext is true, the stored wrapper is returned even after the
        // fragment loses its host context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh context wrapper and clones it, so views inflated
        // here get the wrapped context rather than the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Lazily creates the component manager, guarded by the component lock. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (injected) {
            return;
        }
        // Set before the injector call, so the second onAttach overload, or any repeat attach,
        // skips injection.
        injected = true;
        ((GameLimitsFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists and its activity is not the
        // one now attaching, for example when the same instance is attached to a recreated
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }
}
