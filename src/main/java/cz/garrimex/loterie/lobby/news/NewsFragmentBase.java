/*
 * Connects a Compose bottom-sheet fragment to Hilt injection. A lazily built
 * FragmentComponentManager supplies the component, and onAttach wraps the host context with this
 * fragment and then passes the fragment to the component's showLorbeVex. getContext hands out that
 * same wrapper. Both onAttach overloads repeat the wrap and inject steps, and their guards let
 * only the first run do any work.
 */
package cz.garrimex.loterie.lobby.news;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.lorbevex.LorbeVexListener;
import app.compose.fragment.BaseComposeBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class NewsFragmentBase extends BaseComposeBottomSheetFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();

    private volatile FragmentComponentManager componentManager;

    /**
     * Null until first wrapped and never reassigned after that, so getContext hands out one object
     * for the fragment's whole life.
     */
    private ContextWrapper componentContext;

    private boolean injected = false;

    /**
     * Taken from the FragmentGetContextFix flag when the wrapper is made, so it can only be true
     * once componentContext exists; while true, getContext keeps returning the wrapper even with
     * no host context.
     */
    private boolean isHiltContext;


    // Wraps the host context once; later calls do nothing.
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the outer test skips the lock once the manager is set, and the inner
        // test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                     componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Subclasses may return another component manager.
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects this fragment at most once.
    protected void injectFragment() {
        if (!injected) {
            // Flagged before the call, so whichever onAttach overload runs second sees true and
            // skips it; the component cast throws ClassCastException if the component lacks
            // LorbeVexListener.
            injected = true;
            ((LorbeVexListener) generatedComponent()).showLorbeVex(((LorbeVexDialogFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: with no host context and the flag false this gives null; with the flag true it
        // falls through and returns the wrapper made at attach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Passes on first attach, when there is no wrapper yet, or on reattach to the same
        // activity; a different activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentContext();
        injectFragment();
    }
}
