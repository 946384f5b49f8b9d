/*
 * Base for a grid-input fragment that is injected from a Hilt component: on attach it caches a
 * context wrapper around the host context, then passes itself, cast to OnlineMultiplierFragment,
 * to onMultiplierFragmentShown on the component cast to MultiplierCallback. A
 * FragmentComponentManager is created lazily and supplies that component. Context, inflater and
 * view-model factory lookups all go through Hilt helpers.
 */
package cz.garrimex.loterie.selbelor.flow.multiplier;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ticketui.GridInputsFragment;
import app.ticketui.GridInputsViewModel;

import multiplier.MultiplierCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class HiltMultiplierFragment<VM extends GridInputsViewModel> extends GridInputsFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Assigned once, on first request; volatile makes the assignment made under componentLock
     * visible to unlocked reads.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Taken from the context-fix flag alongside the wrapper; when true, getContext keeps handing
     * out the cached wrapper after detach.
     */
    private boolean hasComponentContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package; only the view-model class goes to
     * GridInputsFragment.
     */
    HiltMultiplierFragment(KClass<VM> vmKClass) {
        super(vmKClass);
    }

    private void ensureContext() {
        // The null check means the wrapper is built once and later attaches reuse the one made for
        // the first host context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check under the lock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // The flag is set first, so a failing callback is not retried. a() must be a
            // MultiplierCallback and UnsafeCasts.unsafeCast(this) an OnlineMultiplierFragment, or the cast throws.
            this.injected = true;
            ((MultiplierCallback) generatedComponent()).onMultiplierFragmentShown((OnlineMultiplierFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so null comes back; after detach, null comes
        // back only if the flag is false.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on first attach, or when FragmentComponentManager.e of the cached wrapper is this same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // When both attach overloads run for one attach, the cached wrapper and the injected flag
        // turn this second pass into a no-op.
        ensureContext();
        injectFragment();
    }
}
