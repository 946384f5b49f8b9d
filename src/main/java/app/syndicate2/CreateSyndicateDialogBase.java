package app.syndicate2;

import En.c_2;
import En.d_2;
import En.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeDialogFragment;

import cz.garrimex.loterie.cylalix.flow.overview.create.CreateSyndicateDialog;

/**
 * Base for the create-syndicate dialog. It wraps the context, holds the component manager and
 * injects once on attach.
 */
public abstract class CreateSyndicateDialogBase extends BaseComposeDialogFragment implements c_2 {
    private ContextWrapper contextWrapper;
    private volatile Cn.g_2 componentManager;
    private boolean useParentContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper and the flag are set together, and only while contextWrapper is still
            // null.
            this.contextWrapper = Cn.g_2.c(super.getContext(), this);
            this.useParentContext = yn.a_2.a(super.getContext());
        }
    }

    public final Cn.g_2 getComponentManager() {
        // Double-checked locking. The field is volatile, so the unlocked read sees a fully built
        // manager, and the lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected Cn.g_2 createComponentManager() {
        return new Cn.g_2(this);
    }

    protected void injectOnce() {
        // The flag is set before injecting, so a second onAttach call skips injection.
        if (!this.injected) {
            this.injected = true;
            ((CreateSyndicateComponent) a()).inject((CreateSyndicateDialog) e_2.a(this));
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach there is no wrapped context to hand out.
        if (super.getContext() == null && !this.useParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the context from Cn.g_2.d, so inflated views get it instead of
        // the original one.
        return onGetLayoutInflater.cloneInContext(Cn.g_2.d(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the same activity; attaching to a different one fails
        // this check.
        d_2.d(contextWrapper == null || Cn.g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
