/*
 * Wires a draw-purchase fragment, generic over a DrawTypeViewModel, into its dependency graph. The
 * component manager is created on demand under a lock, and one context wrapper is made on first
 * attach and reused. On attach, inject casts the component to DrawFragmentInjector and has it
 * inject the concrete OnlineDrawFragment. Both onAttach overloads run initContext then inject, and
 * a flag limits injection to once per instance.
 */
package cz.garrimex.loterie.selbelor.flow.draw;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import app.purchase.DrawTypeViewModel;
import app.purchase.TicketFragment;

import app.hilt.DrawFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class OnlineDrawHiltFragment<VM extends DrawTypeViewModel> extends TicketFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the lock-free fast path in getComponentManager reads a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    /**
     * False until the first initContext, so getContext returns null before attach.
     */
    private boolean usesParentContext;

    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package. The view-model class is passed to
     * TicketFragment.
     */
    OnlineDrawHiltFragment(KClass<VM> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The unlocked check avoids locking after creation, and the locked recheck ensures that at
     * most one manager is ever assigned.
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
     * Runs only while the wrapper is null, so the wrapper and usesParentContext are both fixed at
     * the first attach.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * A null superclass context with usesParentContext false gives null. Any other case returns
     * the wrapper built on first attach.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    /**
     * The flag is set first, so the second call from the other onAttach overload skips the cast
     * and the injection.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            DrawFragmentInjector injector = (DrawFragmentInjector) generatedComponent();
            OnlineDrawFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectDrawFragment(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped by Hilt's, so view models can be built from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The AndroidX superclass can call onAttach(Activity) from here, so inject may be reached
        // twice.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Uses a clone with a fragment-bound context wrapper, so inflated views see this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A null wrapper, as during a first attach, passes. Otherwise the stored wrapper must belong
    // to this activity, or checkState throws IllegalStateException.
    boolean bool = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        bool,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }
}
