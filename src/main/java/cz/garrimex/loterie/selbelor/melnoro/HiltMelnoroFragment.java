/*
 * Base for a data-binding fragment whose view-model type is fixed to ViewModel and whose
 * dependencies come from a Hilt component. On attach it caches a context wrapper around the host
 * context, then calls inject on the component, cast to MelnoroInjector, with itself cast to
 * MelnoroFragment. The component comes from a lazily created FragmentComponentManager, and
 * context, inflater and view-model factory lookups go through Hilt helpers.
 */
package cz.garrimex.loterie.selbelor.melnoro;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.talsavo.MelnoroInjector;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class HiltMelnoroFragment<B extends ViewDataBinding> extends BindingFragment<B, ViewModel> implements GeneratedComponentManager<Object> {
    /**
     * Created on first request and never replaced; volatile so unlocked reads see the manager set
     * under componentLock.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Copied from the context-fix flag when the wrapper is built; while true, getContext keeps
     * returning the wrapper after detach.
     */
    private boolean hasComponentContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; the KClass is raw, so the
     * compiler does not tie it to ViewModel.
     */
    HiltMelnoroFragment(int layoutId, KClass viewModelKClass) {
        super(layoutId, viewModelKClass);
    }

    private void ensureContext() {
        // Runs its body only when no wrapper is cached, so the wrapper keeps the first host
        // context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads that both saw null create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // Injection runs only once, on the first attach.
        if (!this.injected) {
            // The flag is set before inject, so a throw is not retried. a() must be a
            // MelnoroInjector and UnsafeCasts.unsafeCast(this) a MelnoroFragment, or the cast fails.
            this.injected = true;
            ((MelnoroInjector) generatedComponent()).inject((MelnoroFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, since the flag starts false, and after detach
        // whenever the flag is false.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inherited inflater is made per call, so inflated views see a
        // context bound to this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on first attach, or when FragmentComponentManager.e of the cached wrapper is this same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }
}
