/*
 * Gives a Compose-based fragment its own Hilt fragment component and injects the fragment when it
 * is attached. getComponentManager creates a FragmentComponentManager lazily under a lock.
 * generatedComponent reads the component from that manager, and injectIntoFragment casts the
 * component to BraraRexInjector to fill in BraraRexFragment. Both onAttach overloads call
 * initContext before injecting, so the context wrapper exists by the time injection runs. The
 * injected flag stops the second attach callback from injecting again. getContext and
 * onGetLayoutInflater both hand out context wrappers tied to this fragment.
 */
package app.brararex;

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

import cz.garrimex.loterie.brararex.BraraRexFragment;

import app.compose.fragment.BaseComposeFragment;

/**
 * Base for BraraRexFragment that builds its own Hilt component and injects it into the fragment
 * when the fragment is attached.
 */
public abstract class HiltBraraRexFragment extends BaseComposeFragment implements GeneratedComponentManager {
    /**
     * Wraps the host context together with this fragment. It is created once in initContext and
     * returned by getContext.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix in initContext. When true, getContext keeps returning the
     * wrapper even after super.getContext() becomes null.
     */
    private boolean useFragmentContextFix;
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes injectIntoFragment run at most once per instance, even though both onAttach overloads
     * call it.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // The flag is only set inside initContext together with the wrapper. Once it is true, the
        // wrapper exists and is returned after detach as well; otherwise getContext returns null
        // before attach.
        if (super.getContext() != null || useFragmentContextFix) {
            initContext();
            return contextWrapper;
        }
        return null;
    }

    private void initContext() {
        // Built only once, so later calls keep the first wrapper. This is why onAttach(Activity)
        // checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useFragmentContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIntoFragment() {
        if (!injected) {
            // The flag is set before the injector call, so a reentrant call during injection does
            // not inject a second time.
            injected = true;
            ((BraraRexInjector) generatedComponent()).injectBraraRexFragment((BraraRexFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, with the default factory as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIntoFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-bound context wrapper so that views inflated by this
        // fragment can reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked read skips locking after the first creation. The locked re-check stops two
        // racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory for the manager. getComponentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // z stays true on the first attach, when no wrapper exists yet, or when the wrapper
        // resolves to this same activity. A different activity fails checkState.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIntoFragment();
    }
}
