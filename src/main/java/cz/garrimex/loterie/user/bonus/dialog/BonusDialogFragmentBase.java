package cz.garrimex.loterie.user.bonus.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.bonus.BonusDialogInjector;
import app.bonus.BonusViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import app.toolbar.ScopedBindingDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the bonus dialog: supplies a wrapped context, a lazily built component and one-time
 * injection through BonusDialogInjector.
 */
public abstract class BonusDialogFragmentBase extends ScopedBindingDialogFragment<BonusViewModel> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager set inside the lock is visible to threads that read it without taking
     * the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    BonusDialogFragmentBase(int contentLayoutId, KClass<BonusViewModel> type) {
        super(contentLayoutId, type);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureContext() {
        // The wrapper is built once, on first need; a later attach keeps the existing one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored with the wrapper; when set, getContext keeps returning the wrapper even after
            // super.getContext() becomes null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Lazily creates the component manager, guarded by the component lock. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads that both saw null still create only
                // one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // Both onAttach overloads call this, and the flag limits injection to one run per
        // instance.
        if (injected) { return; }
        // Set before injecting, so a call that re-enters during injection returns at once.
        injected = true;
        ((BonusDialogInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }

    /** Returns the generated component used by the parent context to inject this class. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Returns the correct {@link Context} for use in the fragment. */
    @Override
    public Context getContext() {
        // With no base context and the flag unset there is nothing to wrap, so null is returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory());
    }

    /** Subclasses of this should ensure they call super if they override this. */
    @Override
    public void onAttach(Context context) {
        // Super runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    /** Returns the standard layout inflater cloned into a context wrapped for this fragment. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a context wrapped for this dialog.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Subclasses of this should ensure they call super if they override this. */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment gets attached again to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }
}
