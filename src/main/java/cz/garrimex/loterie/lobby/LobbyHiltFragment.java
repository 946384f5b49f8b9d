/*
 * Base class for LobbyFragment, a Compose fragment, that connects it to a per-fragment Hilt
 * component and supplies a context and inflater tied to that component. Each attach callback runs
 * ensureContext, which wraps the host context once, and then injectOnce, which takes the component
 * from componentManager and injects LobbyFragment at most once. The component manager is created
 * lazily behind a lock, and the wrapper, its flag and the injection flag are all set once and then
 * kept. Nothing here works with the component before an attach callback.
 */
package cz.garrimex.loterie.lobby;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import lobbydi.LobbyComponent;

import app.compose.fragment.BaseComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class LobbyHiltFragment extends BaseComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the check outside the lock in componentManager reads a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectOnce; set ahead of the inject call, so a thrown error is not followed by a
     * retry.
     */
    private boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only if there is no host context and the flag from ensureContext is false; with the
        // flag true, the stored wrapper is still returned after detach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory remains in use for view models that the component does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Created on the first call only; repeat attaches reuse this wrapper and flag.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach has already called onAttach(Activity), the wrapper and injection are
        // done and these calls do nothing.
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views in the component manager's context
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context resolves to this fragment's component for any view inflated with it.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that only one manager is built when threads race.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Overridable; componentManager stores the result for the fragment's life.
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injectionDone) {
            // The run-time cast to LobbyFragment throws ClassCastException for any other subclass,
            // with the flag already set.
            injectionDone = true;
            ((LobbyComponent) generatedComponent()).inject((LobbyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContext. It is null on the first attach, so the check passes;
        // afterwards FragmentComponentManager.e of it must be this same activity.
        ContextWrapper wrapper = contextWrapper;
        // Fails with IllegalStateException carrying this message.
        Preconditions.checkState(
                wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
