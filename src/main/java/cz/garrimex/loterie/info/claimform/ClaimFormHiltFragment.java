package cz.garrimex.loterie.info.claimform;

import Cn.g_2;

import En.c_2;
import En.e_2;

import claimformdi.ClaimFormComponent;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

/**
 * Only ClaimFormWebViewFragment may extend this: injectOnce casts this to that type, so any other
 * subclass would throw ClassCastException on attach.
 */
abstract class ClaimFormHiltFragment extends BindingFragment implements c_2 {
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    ClaimFormHiltFragment(int binding, d_2 viewModelClass) {
        super(binding, viewModelClass);
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is gone and hasHiltContext is false. Otherwise
        // it returns the first wrapper, even after detach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Bn.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContext() {
        // Built only once, so later attaches reuse the first wrapper. That is why
        // onAttach(Activity) checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = g_2.c(super.getContext(), this);
            hasHiltContext = yn.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views in the component manager's context
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the default inflater unchanged.
        return defaultInflater.cloneInContext(g_2.d(defaultInflater, this));
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    public final g_2 componentManager() {
        // The volatile field and the lock make createComponentManager run at most once, even
        // across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext. It is null on the first attach, so the check passes. On a
        // later attach, g_2.e of the wrapper must be this same activity.
        ContextWrapper wrapper = contextWrapper;
        En.d_2.d(
                wrapper == null ||
                        g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    /** Fragment injection. */
    protected void injectOnce() {
        // Both onAttach overloads call this, and both can run for one attach, so the flag limits
        // injection to one run.
        if (!injectionDone) {
            // The flag is set before injecting, so a failed inject is never retried.
            injectionDone = true;
            ((ClaimFormComponent) a()).inject((ClaimFormWebViewFragment) e_2.a(this));
        }
    }
}
