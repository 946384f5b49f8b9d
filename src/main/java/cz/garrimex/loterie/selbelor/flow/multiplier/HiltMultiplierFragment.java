package cz.garrimex.loterie.selbelor.flow.multiplier;

import app.ticketui.GridInputsFragment;

import multiplier.MultiplierCallback;

import Cn.g_2;

import En.c_2;
import En.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

public abstract class HiltMultiplierFragment extends GridInputsFragment implements c_2 {
    private volatile g_2 componentManager;
    private ContextWrapper contextWrapper;
    private boolean hasComponentContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltMultiplierFragment(d_2 vmKClass) {
        super(vmKClass);
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.c(super.getContext(), this);
            this.hasComponentContext = yn.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        // The volatile read skips the lock once the manager exists. The lock makes sure only one
        // thread runs createComponentManager.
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
            // The flag is set first, so a failing callback is not retried. a() must be a
            // MultiplierCallback and e_2.a(this) an OnlineMultiplierFragment, or the cast throws.
            this.injected = true;
            ((MultiplierCallback) a()).onMultiplierFragmentShown((OnlineMultiplierFragment) e_2.a(this));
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
        // Both attach overloads repeat this pair, and the injected flag keeps the callback to a
        // single run.
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned, not changed, so the one from super is left as it was.
        return result.cloneInContext(g_2.d(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on first attach, or when g_2.e of the cached wrapper is this same
        // activity.
        En.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }
}
