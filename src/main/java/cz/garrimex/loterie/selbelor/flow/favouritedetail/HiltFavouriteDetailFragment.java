/*
 * Base for a data-binding fragment that is injected from a Hilt component: on attach it caches a
 * context wrapper around the host context, then hands itself, cast to MyFavouriteBrileRoFragment,
 * to onFavouriteDetailShown on the component cast to FavouriteBrileRoCallback. The component comes
 * from a FragmentComponentManager made lazily on first request. Context, layout inflater and
 * view-model factory all pass through Hilt helpers.
 */
package cz.garrimex.loterie.selbelor.flow.favouritedetail;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.brilero.FavouriteBrileRoCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class HiltFavouriteDetailFragment<VM extends androidx.lifecycle.ViewModel, B extends androidx.databinding.ViewDataBinding> extends BindingFragment<B, VM> implements GeneratedComponentManager<Object> {
    /**
     * Made on first request and never replaced; volatile so a manager set under the lock is seen
     * by threads reading it without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Copied from the context-fix flag when the wrapper is built; while true, getContext returns
     * the cached wrapper even after detach.
     */
    private boolean hasComponentContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend this class.
     */
    HiltFavouriteDetailFragment(int layoutId, KClass<VM> viewModelKClass) {
        super(layoutId, viewModelKClass);
    }

    private void ensureContext() {
        // Built only while none is cached, so later attaches reuse the wrapper around the first
        // host context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
            // The flag is set before the call, so a throw is not retried. The casts fail unless
            // a() yields a FavouriteBrileRoCallback and UnsafeCasts.unsafeCast(this) a
            // MyFavouriteBrileRoFragment.
            this.injected = true;
            ((FavouriteBrileRoCallback) generatedComponent()).onFavouriteDetailShown((MyFavouriteBrileRoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, since the flag is still false, and after detach
        // whenever the flag is false.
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
        // Runs after super.onAttach so super.getContext() already holds the host context the
        // wrapper wraps.
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inherited inflater anew, so views inflated here get a context bound
        // to this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check holds on first attach (no wrapper yet), or when FragmentComponentManager.e of the cached wrapper is
        // this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }
}
