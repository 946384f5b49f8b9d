package cz.garrimex.loterie.selbelor.flow.favouritedetail;

import app.brilero.FavouriteBrileRoCallback;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

public abstract class HiltFavouriteDetailFragment extends BindingFragment implements c_2 {
    private volatile g_2 componentManager;
    private ContextWrapper contextWrapper;
    private boolean hasComponentContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltFavouriteDetailFragment(int layoutId, d_2 viewModelKClass) {
        super(layoutId, viewModelKClass);
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.c(super.getContext(), this);
            this.hasComponentContext = yn.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        // Double-checked locking: the volatile field makes the finished manager visible to other
        // threads, and the lock keeps createComponentManager to one call.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectFragment() {
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // The flag is set before the call, so a throw is not retried. The casts fail unless
            // a() yields a FavouriteBrileRoCallback and e_2.a(this) a
            // MyFavouriteBrileRoFragment.
            this.injected = true;
            ((FavouriteBrileRoCallback) a()).onFavouriteDetailShown((MyFavouriteBrileRoFragment) e_2.a(this));
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless an earlier ensureContext recorded a component
        // context.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs after super.onAttach so that ensureContext reads the attached context.
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a copy, so super's inflater keeps its own context.
        return result.cloneInContext(g_2.d(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check holds on first attach (no wrapper yet), or when g_2.e of the cached wrapper is
        // this same activity.
        En.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }
}
