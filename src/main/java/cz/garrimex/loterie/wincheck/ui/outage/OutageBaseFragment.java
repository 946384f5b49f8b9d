/*
 * Gives a data-binding fragment a context wrapper and a lazily built dependency component, and
 * does no injection of its own. On attach, the wrapper is built once from the host context and
 * kept for the fragment's lifetime. getContext and the layout inflater both hand out wrappers
 * bound to this fragment, so lookups made through them reach its component. The component manager
 * is created on first use, and the view model factory is routed through it.
 */
package cz.garrimex.loterie.wincheck.ui.outage;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

/**
 * The Hilt part of OutageFragment, in the form of the other fragments' bases: attaches the fragment to a dependency
 * component and hands out its view model factory. The fragment has no injected field, so nothing is injected.
 */
public abstract class OutageBaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<B, VM> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is built; while true, getContext keeps
     * returning the wrapper after detach instead of null.
     */
    private boolean contextReady;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();


    OutageBaseFragment(int layout, KClass<VM> vmClass) {
        super(layout, vmClass);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Runs only once: later attaches and getContext calls reuse this wrapper and the flag
            // read alongside it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field: each fragment gets one manager, even when
        // threads race on first use.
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
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // The flag is only ever set together with the wrapper, so when it lets a detached call
        // through, the wrapper already exists and is never built from a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so view models can be created from the dependency
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper left from an earlier attach must point to this same activity; a retained
        // fragment moved to a new activity fails here.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
    }
}
