/*
 * Base class for LobbyMelleDorFragment, a Compose bottom sheet, that hooks it into a per-fragment
 * Hilt component and provides a context and inflater bound to that component. Attaching first
 * creates a single ContextWrapper over the host context, then injectOnce looks up the component
 * through componentManager and injects the fragment at most once. The manager is lazily created
 * under componentLock, and the wrapper, its flag and injectionDone are set once and reused. The
 * component and wrapper are available only after an attach callback.
 */
package cz.garrimex.loterie.lobby.melledor;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import lotterydetaildi.LobbyMelleDorComponent;

import app.compose.fragment.BaseComposeBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Only LobbyMelleDorFragment may extend this: injectOnce casts this to that type, so any
 * other subclass throws ClassCastException on attach.
 */
public abstract class LobbyMelleDorHiltFragment extends BaseComposeBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so an unlocked read in componentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injection runs, so repeated attaches skip it and a failing inject is not
     * repeated.
     */
    private boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only without a host context and with the ensureContext flag false; a
        // true flag keeps the wrapper visible after detach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the superclass factory as the fallback for view models the component does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // First call wins: the wrapper and flag are never rebuilt, even when the fragment
            // attaches again.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When super.onAttach has already routed through onAttach(Activity), the wrapper and
        // injection exist and these calls are no-ops.
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views in the component manager's context
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context from which this fragment's component can be reached.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Rechecked under the lock so concurrent first callers end up sharing one
                    // manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; its manager is cached by componentManager.
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext. It is null on the first attach, so the check passes; later,
        // FragmentComponentManager.e of the wrapper must be this activity.
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException with this message when the condition is false.
        Preconditions.checkState(
                wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    /** Fragment injection. */
    protected void injectOnce() {
        if (!injectionDone) {
            // The flag is set before the cast and inject, so a cast failure leaves injection
            // marked done.
            injectionDone = true;
            ((LobbyMelleDorComponent) generatedComponent()).inject((LobbyMelleDorFragment) UnsafeCasts.unsafeCast(this));
        }
    }

}
