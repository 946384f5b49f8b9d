/*
 * Base for the create-syndicate dialog that wires it into Hilt. It lazily creates one
 * FragmentComponentManager, wraps the host context so the fragment, its views and its view models
 * see the Hilt context, and injects the concrete CreateSyndicateDialog on first attach. Each
 * onAttach overload first builds the context wrapper, then calls injectOnce, which casts the
 * generated component to CreateSyndicateComponent and injects this instance. getContext and
 * onGetLayoutInflater then hand out wrapped contexts instead of the host's.
 */
package app.syndicate2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeDialogFragment;

import cz.garrimex.loterie.cylalix.flow.overview.create.CreateSyndicateDialog;

public abstract class CreateSyndicateDialogBase extends BaseComposeDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, then reused for the life of the fragment.
     */
    private ContextWrapper contextWrapper;
    /**
     * volatile, so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set when the wrapper is built; when true, getContext keeps returning the wrapper even after
     * the host context is gone.
     */
    private boolean useParentContext;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to a single call even when both onAttach overloads run.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        // The wrapper is built only once, after super.onAttach has set the host context it wraps.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check skips the lock once a manager exists; the second, inside the lock, stops
        // two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; getComponentManager calls it at most
     * once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before inject runs, so a second attach does not inject again; the
            // cast to CreateSyndicateDialog fails if this instance is not one.
            this.injected = true;
            ((CreateSyndicateComponent) generatedComponent()).inject((CreateSyndicateDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager first if none exists yet.
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach there is no wrapped context to hand out.
        if (super.getContext() == null && !this.useParentContext) {
            return null;
        }
        // A no-op once the wrapper exists; otherwise it builds the wrapper from the current host
        // context.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's DefaultViewModelFactories, which returns the
        // factory used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is set before the wrapper is built and
        // injection runs.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the context from FragmentComponentManager.d, so inflated views get it instead of
        // the original one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        // A wrapper from an earlier attach must belong to this same activity; on the first attach
        // it is null and the check passes, while a fragment reattached to a different activity
        // fails it.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
