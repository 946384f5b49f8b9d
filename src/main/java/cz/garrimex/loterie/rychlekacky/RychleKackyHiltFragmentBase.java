/*
 * Adds Hilt dependency injection to a binding fragment whose binding type is BaseScreenBinding. On
 * attach, the fragment wraps its host context in a component context, lazily builds one
 * FragmentComponentManager, and injects itself once through the generated component. getContext
 * then returns the wrapped context. onGetLayoutInflater clones the inflater onto a wrapped
 * context, and the default view-model factory is swapped for Hilt's. The wrapper, the manager and
 * the injected flag are per-instance state used across these methods. Attach must precede
 * getContext for a context to be available.
 */
package cz.garrimex.loterie.rychlekacky;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.ui.binding5.BaseScreenBinding;

import app.quickgame.web.UpdateCheckerImpl;

import kotlin.reflect.KClass;

public abstract class RychleKackyHiltFragmentBase<VM extends ViewModel> extends BindingFragment<BaseScreenBinding, VM> implements GeneratedComponentManager<Object> {
    /**
     * The wrapped host context. It is built once on first attach and returned by getContext from
     * then on.
     */
    private ContextWrapper componentContext;
    /**
     * Assigned only while the wrapper is built, so it can be true only once componentContext is
     * non-null.
     */
    private boolean componentContextInjected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    RychleKackyHiltFragmentBase(int layoutId, KClass<VM> clazz) {
        super(layoutId, clazz);
    }

    /**
     * Idempotent through the null check, so the order in which onAttach and getContext call it
     * does not matter.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes a manager built on one thread visible
        // to others, and the second check under the lock stops two managers from being built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    // Injects the fragment's dependencies once, on first attach.
    protected void injectIfNeeded() {
        // The flag is raised before injecting and never cleared. Both onAttach overloads call
        // this, and only the first call of either one injects.
        if (!this.injected) {
            this.injected = true;
            ((UpdateCheckerImpl) generatedComponent()).inject((RychleKackyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached, super.getContext() is null. null is returned unless the flag from the
        // first attach is set, in which case the wrapper created then is handed back.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's, so this fragment's view models can be built with
        // injected constructors.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context bound to this fragment, through which they can reach its
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Re-attaching to a different activity while an old wrapper is still held throws
        // IllegalStateException. A first attach has no wrapper yet and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
