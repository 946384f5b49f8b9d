package cz.garrimex.loterie.lobby;

import Cn.g_2;

import En.c_2;
import En.d_2;
import En.e_2;

import lobbydi.LobbyComponent;

import app.compose.fragment.BaseComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Only LobbyFragment may extend this: injectOnce casts this to that type, so any other subclass
 * throws ClassCastException on attach.
 */
abstract class LobbyHiltFragment extends BaseComposeFragment implements c_2 {
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public Context getContext() {
        // Null only when the host context is gone and hasHiltContext is false; otherwise it
        // returns the first wrapper, even after detach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Bn.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContext() {
        // Built only once, and later attaches keep it, which is why onAttach(Activity) checks the
        // activity.
        if (contextWrapper == null) {
            contextWrapper = g_2.c(super.getContext(), this);
            hasHiltContext = yn.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views in the component manager's context
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the default inflater unchanged.
        return defaultInflater.cloneInContext(g_2.d(defaultInflater, this));
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    public final g_2 componentManager() {
        // Double-checked locking on a volatile field runs createComponentManager at most once
        // across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * Both onAttach overloads call this, and both may run for one attach. The flag, set before
     * injecting, allows one run and no retry after a failure.
     */
    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            ((LobbyComponent) a()).inject((LobbyFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContext. It is null on the first attach, so the check passes;
        // afterwards g_2.e of it must be this same activity.
        ContextWrapper wrapper = contextWrapper;
        d_2.d(
                wrapper == null ||
                        g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
