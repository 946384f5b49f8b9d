/*
 * Wires a bottom-sheet dialog, fixed to RalverexAdViewModel, into its dependency graph. It creates
 * a component manager lazily under a lock and builds a context wrapper on first attach that
 * getContext then returns. On attach, inject passes the concrete RalverexAdDialog to the
 * component's injector. Both onAttach overloads run initContext and then inject, and a flag makes
 * the injector run once.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import app.toolbar.BindingBottomSheet;

import app.di6.RalverexAdDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for RalverexAdDialog: it creates the component on first use and injects it once, on first
 * attach.
 */
public abstract class RalverexAdHiltDialog extends BindingBottomSheet<RalverexAdViewModel> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that skips the lock in getComponentManager sees the manager fully
     * built.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Left false until initContext, so getContext returns null before attach.
     */
    private boolean usesParentContext;

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can call it. The layout id and
     * view-model class go to BindingBottomSheet.
     */
    RalverexAdHiltDialog(int contentLayoutId, KClass<RalverexAdViewModel> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    /**
     * The outer null check skips the lock once the manager exists. The inner check, under the
     * lock, keeps concurrent callers from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Builds the wrapper only once, using the superclass context from the first attach.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass call may forward to onAttach(Activity), which also calls inject. The flag
        // in inject makes the second call a no-op.
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Because the flag is set before the cast and the call, a failed first injection is not
     * retried on the next attach.
     */
    protected void inject() {
        if (!injected) {
            // Two casts: the component must implement RalverexAdDialogInjector, and this must be
            // an RalverexAdDialog. Either mismatch throws ClassCastException.
            injected = true;
            ((RalverexAdDialogInjector) generatedComponent()).injectDialog((RalverexAdDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns null when the superclass context is null and usesParentContext is false, as before
     * the first attach. Otherwise it returns the wrapper from initContext.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass one, so view models can draw on this dialog's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper bound to this dialog, so views it inflates can reach the
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // During a first attach the wrapper is still null, so this passes. A later attach to another
    // activity fails checkState with IllegalStateException.
    boolean bool = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        bool,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }
}
