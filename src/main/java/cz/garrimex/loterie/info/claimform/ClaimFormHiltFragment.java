/*
 * Base class for ClaimFormWebViewFragment that sets up dependency injection through a per-fragment
 * Hilt component and gives the fragment a context and inflater tied to that component. On attach,
 * ensureContext builds one ContextWrapper around the host context, then injectOnce fetches the
 * component through componentManager and injects the concrete fragment at most once. The component
 * manager is built lazily under a lock, while the wrapper and its flag are set on first use and
 * kept for the instance's life. The component and wrapper are therefore only ready once attach has
 * run.
 */
package cz.garrimex.loterie.info.claimform;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import claimformdi.ClaimFormComponent;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class ClaimFormHiltFragment extends BindingFragment<app.info.databinding.FragmentClaimFormWebViewBinding, app.integration.viewmodel.GeneralIntegrationViewModel> implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by componentManager; volatile so a thread that reads it non-null outside the
     * lock also sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the inject call, so later attach callbacks skip injection and a failed inject is
     * not attempted again.
     */
    private boolean injectionDone = false;

    /**
     * Package-private, so only classes in this package can subclass; the layout id and view model
     * class are passed unchanged to BindingFragment.
     */
    ClaimFormHiltFragment(int binding, KClass viewModelClass) {
        super(binding, viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and the flag set in ensureContext is
        // false; when that flag is true, the stored wrapper keeps being returned even after
        // detach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models the component does
        // not supply.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Runs once per instance; later calls, including those from a second attach, reuse
            // this first wrapper and flag.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach may already have run onAttach(Activity), so by this point the wrapper and
        // injection may already exist and these calls change nothing.
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views in the component manager's context
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that leads back to this fragment's component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Second check inside the lock keeps two threads that both saw null from
                    // building two managers.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; componentManager caches its result for the fragment's life.
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext. It is null on the first attach, so the check passes. On a
        // later attach, FragmentComponentManager.e of the wrapper must be this same activity.
        ContextWrapper wrapper = contextWrapper;
        // A false condition throws IllegalStateException with this message.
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
            // The cast to ClaimFormWebViewFragment is checked at run time, so another subclass
            // throws ClassCastException here after the flag is already set.
            injectionDone = true;
            ((ClaimFormComponent) generatedComponent()).inject((ClaimFormWebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
