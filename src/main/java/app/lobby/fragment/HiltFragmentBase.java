/*
 * Sets up Hilt injection for a compose-based fragment. It wraps the host context so callers and
 * layout inflaters see the component's context, and it creates the component manager lazily. It
 * injects the lobby stream fragment during attach. Both onAttach overloads run the same
 * wrap-then-inject sequence, and injectFragment's flag stops the second one from injecting again.
 */
package app.lobby.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import cz.garrimex.loterie.lobby.stream.LobbyStreamFragment;

public abstract class HiltFragmentBase extends BaseComposeFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean injected;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injectedOnce = false;

    /**
     * Creates the wrapper only on first use and reads the getContext fix flag from the same base
     * context at that moment; later calls keep both values.
     */
    private void injectContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any wrapper exists, and with the flag unset, a null base context yields null.
        // Once the flag is true, the wrapper is created or reused and returned even if the base
        // context is null.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a context that wraps it, so views inflated for this fragment
        // get the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking on the volatile field means createComponentManager runs at most once
     * per instance, even when first calls happen concurrently.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

    /**
     * The generated component is cast to LobbyStreamInjector, and this fragment is handed over as
     * a LobbyStreamFragment.
     */
    protected void injectFragment() {
        if (!injectedOnce) {// inject only once, whichever onAttach runs first
            injectedOnce = true;
            ((LobbyStreamInjector) generatedComponent()).injectLobbyStreamFragment((LobbyStreamFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The wrapper is read before injectContext, so a wrapper left by an earlier attach is
        // checked against the new activity. A re-attach to a different activity fails the check.
        final ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        injectFragment();
    }
}
