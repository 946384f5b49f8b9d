package cz.garrimex.loterie.lotteries.calvoto;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.toolbar.BindingBottomSheet;
import app.di3.NavIds;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

/**
 * Base bottom sheet that builds its component manager lazily, wraps its context on first attach
 * and injects itself once.
 */
public abstract class CalvoToDialogFragmentBase extends BindingBottomSheet implements c_2 {
    private final Object componentLock = new Object();

    /**
     * Volatile so a thread that skips the lock never sees a half-built manager.
     */
    private volatile g_2 componentManager;

    private ContextWrapper componentContext;

    private boolean injected = false;

    private boolean isHiltContext;


    CalvoToDialogFragmentBase(final int layoutId, final d_2 viewModelClass) {
        super(layoutId, viewModelClass);
    }

    // Wraps the host context once; later calls do nothing.
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.c(super.getContext(), this);
            isHiltContext = yn.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking: createComponentManager runs at most once, even under concurrent
     * first calls.
     */
    public final g_2 getComponentManager() {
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
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    // Injects this fragment at most once.
    protected void injectFragment() {
        if (!injected) {
            // Set before the call, so a re-entrant call cannot inject twice; a failed injection is
            // not retried.
            injected = true;
            ((NavIds) a()).inject(((CalvoToDialogFragment) e_2.a(this)));
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Null only when there is no host context and isHiltContext is false; otherwise the
        // wrapped context is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Bn.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Both overloads may run in one attach; the null check and flag make the second pass do
        // nothing.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changing the parent inflater in place.
        return inflater.cloneInContext(g_2.d(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Checked before initComponentContext, which sets componentContext; afterwards a first
        // attach could not be told from a repeat one.
        En.d_2.d(wrapper == null || g_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentContext();
        injectFragment();
    }
}
