package cz.garrimex.loterie.selbelor.flow.overview.beterror;

import app.toolbar.ScopedBindingDialogFragment;

import betting2.SubmitBetErrorInjector;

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

public abstract class HiltSubmitBetErrorDialog extends ScopedBindingDialogFragment implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean hasComponentContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltSubmitBetErrorDialog(int layoutId, d_2 viewModelKClass) {
        super(layoutId, viewModelKClass);
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.c(super.getContext(), this);
            this.hasComponentContext = yn.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        // Double-checked locking: the volatile read avoids the lock after the first build, and the
        // lock keeps createComponentManager to one call.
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

    protected void injectDialog() {
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // The flag is set before inject, so a failure is not retried. a() must be a
            // SubmitBetErrorInjector and e_2.a(this) a SubmitBetErrorDialog, or the cast throws.
            this.injected = true;
            ((SubmitBetErrorInjector) a()).inject((SubmitBetErrorDialog) e_2.a(this));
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
        // Both attach overloads run this pair, and the injected flag makes injectDialog act only
        // once.
        ensureContext();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned, so super's instance keeps its context.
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
        injectDialog();
    }
}
