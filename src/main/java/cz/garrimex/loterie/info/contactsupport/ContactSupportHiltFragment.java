/*
 * Base class for ContactSupportDialogFragment that wires it into a per-fragment Hilt component and
 * hands out a context and inflater linked to that component. Attaching builds a single
 * ContextWrapper over the host context in ensureContext, then injectOnce obtains the component via
 * componentManager and injects the concrete dialog at most once. The manager is created lazily
 * with double-checked locking, the wrapper and flag are fixed on first use, and injectionDone
 * stops repeat injection. The component and wrapper are ready only after an attach callback has
 * run.
 */
package cz.garrimex.loterie.info.contactsupport;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.contactsupport.ContactSupportComponent;

import app.toolbar.ScopedBindingDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class ContactSupportHiltFragment extends ScopedBindingDialogFragment<app.contactsupport.UserInfoViewModel> implements GeneratedComponentManager<Object> {
    /**
     * Lazily assigned in componentManager; volatile so the unlocked null check sees a completely
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before injecting, so repeated attach callbacks do nothing and an inject that throws
     * is not retried.
     */
    private boolean injectionDone = false;

    /**
     * Package-private constructor; both arguments go straight to ScopedBindingDialogFragment.
     */
    ContactSupportHiltFragment(int binding, KClass viewModelClass) {
        super(binding, viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only when the fragment has no host context and the flag from
        // ensureContext is false; if the flag is true, the wrapper outlives detach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which remains the fallback for view models outside the
        // component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Only the first call builds the wrapper and reads the flag; every later call keeps
            // them.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach may have already invoked onAttach(Activity), in which case both calls
        // here find their work done.
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views in the component manager's context
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone carry a context that reaches this fragment's
        // component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so racing first callers create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook whose result componentManager caches.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContext. It is null on the first attach, so the condition holds;
        // afterwards FragmentComponentManager.e of the wrapper must be this same activity.
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException with this message when the condition fails.
        Preconditions.checkState(
                wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    /** Fragment injection. */
    protected void injectOnce() {
        if (!injectionDone) {
            // The cast to ContactSupportDialogFragment is checked at run time; any other subclass
            // fails with ClassCastException after the flag is set.
            injectionDone = true;
            ((ContactSupportComponent) generatedComponent()).inject((ContactSupportDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
