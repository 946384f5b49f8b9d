package cz.garrimex.loterie.info.contactsupport;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.contactsupport.ContactSupportComponent;

import app.toolbar.ScopedBindingDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

/**
 * Only ContactSupportDialogFragment may extend this: injectOnce casts this to that type, and any
 * other subclass fails with ClassCastException on attach.
 */
abstract class ContactSupportHiltFragment extends ScopedBindingDialogFragment implements c_2 {
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    ContactSupportHiltFragment(int binding, d_2 viewModelClass) {
        super(binding, viewModelClass);
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public Context getContext() {
        // Null only when the host context is gone and hasHiltContext is false. Otherwise the
        // wrapper built on first use is returned, even after detach.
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
        // Built only once, and later attaches keep the first wrapper. onAttach(Activity) therefore
        // requires the activity to stay the same.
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
        // Cloning keeps the default inflater unchanged.
        return defaultInflater.cloneInContext(g_2.d(defaultInflater, this));
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    public final g_2 componentManager() {
        // With double-checked locking on a volatile field, createComponentManager runs at most
        // once, even from several threads.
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
        // Captured before ensureContext. It is null on the first attach, so the condition holds;
        // afterwards g_2.e of the wrapper must be this same activity.
        ContextWrapper wrapper = contextWrapper;
        En.d_2.d(
                wrapper == null ||
                        g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    /** Fragment injection. */
    protected void injectOnce() {
        // Either onAttach overload, or both in one attach, reaches this. The flag keeps injection
        // to a single run.
        if (!injectionDone) {
            // The flag is set first, so an inject that throws is not retried.
            injectionDone = true;
            ((ContactSupportComponent) a()).inject((ContactSupportDialogFragment) e_2.a(this));
        }
    }
}
