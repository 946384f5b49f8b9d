package cz.garrimex.loterie.rychlekacky;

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

import app.quickgame.web.UpdateCheckerImpl;

import kotlin.reflect.d_2;

/**
 * Fragment base that wraps its context and injects once on attach. The cast in injectIfNeeded
 * fails unless the instance is a RychleKackyFragment.
 */
public abstract class RychleKackyHiltFragmentBase extends BindingFragment implements c_2 {
    private ContextWrapper componentContext;
    private boolean componentContextInjected;
    private volatile g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    RychleKackyHiltFragmentBase(int layoutId, d_2 clazz) {
        super(layoutId, clazz);
    }

    /**
     * Guarded by the null check, so the wrapper is created once and survives later attaches.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = g_2.c(super.getContext(), this);
            this.componentContextInjected = yn.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        // Double-checked locking on a volatile field: the manager is built at most once and seen
        // fully built by every thread.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    // Injects the fragment's dependencies once, on first attach.
    protected void injectIfNeeded() {
        if (!this.injected) {
            // Marked before injecting, so both onAttach overloads together still inject exactly
            // once.
            this.injected = true;
            ((UpdateCheckerImpl) a()).inject((RychleKackyFragment) e_2.a(this));
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Null until first attach. After detach the old wrapper is still returned when
        // componentContextInjected is true.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A clone of the host inflater is bound to another context; the host's own inflater is not
        // modified.
        return layoutInflater.cloneInContext(g_2.d(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initializeComponentContext so a re-attach is checked against the earlier
        // wrapper's activity.
        ContextWrapper contextWrapper = this.componentContext;
        En.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
