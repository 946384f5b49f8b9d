/*
 * Injects ObveNorDialog through ObveNorListener.inject on first attach, on top of
 * BaseComposeBottomSheetFragment. A context wrapper tied to this fragment is created once and
 * served from getContext and the cloned layout inflater. The component manager behind
 * generatedComponent is created lazily under a lock. Attaching again, through either onAttach
 * overload, reuses the wrapper and skips injection, and attaching to a different activity is
 * rejected.
 */
package cz.garrimex.loterie.obvenor.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.compose.fragment.BaseComposeBottomSheetFragment;
import app.zallalio.ObveNorListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for ObveNorDialog, a bottom sheet. It provides the Hilt component, the wrapped context
 * and the view model factory.
 */
public abstract class ObveNorDialogBase extends BaseComposeBottomSheetFragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Wraps the host context so lookups from it reach this fragment's component; kept after detach
     * and checked against new hosts in onAttach(Activity).
     */
    private ContextWrapper componentContext;

    private boolean hasParentContext;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once with the wrapper; getContext uses it to decide whether a detached
            // fragment still hands out the wrapper.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Unlocked fast path once the manager exists; the recheck under componentLock keeps
        // creation to a single instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Overridable so a subclass can supply its own manager; getComponentManager calls it at
        // most once per instance.
        return new FragmentComponentManager(this);
    }

    // Runs the member injection only once per instance.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set first, so repeated attach calls inject once. The cast assumes this
            // instance is a ObveNorDialog.
            injected = true;
            ((ObveNorListener) generatedComponent()).inject(UnsafeCasts.<ObveNorDialog>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the fix is turned off.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the superclass factory, which it keeps as the
        // fallback for other view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than changed, so views inflated for this fragment see the
        // component wrapper while the parent's inflater stays untouched.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        this.injectIfNeeded();
    }
}
