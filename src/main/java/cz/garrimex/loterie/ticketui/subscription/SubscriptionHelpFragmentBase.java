/*
 * Gives a bottom-sheet fragment Hilt injection and typed access to its binding. On attach it wraps
 * the host context so dependency lookups resolve against this fragment's component. It then casts
 * the lazily created component to SubscriptionHelpInjector and injects the fragment. The injected
 * flag keeps injection to one call, even though both attach overloads reach it. The inflater and
 * default ViewModel factory are routed through the same component.
 */
package cz.garrimex.loterie.ticketui.subscription;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.cyrilia.SubscriptionHelpInjector;
import app.toolbar.BindingBottomSheet;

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

import kotlin.reflect.KClass;

/**
 * Base class for the subscription help dialog fragment that implements Hilt component
 * injection at the appropriate lifecycle point.
 */
public abstract class SubscriptionHelpFragmentBase<B extends ViewDataBinding, VM extends ViewModel> extends BindingBottomSheet<VM> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;

    /**
     * Holds the fix-disabled flag read when the wrapper was built. getContext() uses it to decide
     * whether a missing base context means returning null.
     */
    private boolean contextReady;

    private volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager; nothing else in this class synchronizes on it.
     */
    private final Object componentLock = new Object();

    private boolean injected = false;

    SubscriptionHelpFragmentBase(int layout, KClass<VM> vmClass) {
        super(layout, vmClass);
    }

    /**
     * The sheet's inflated binding, as the subclass's binding type.
     */
    @SuppressWarnings("unchecked")
    protected B getBinding() {
        // The cast is unchecked. A binding of another type therefore fails with a
        // ClassCastException only where the caller uses the result as B.
        return (B) getDataBinding();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context the wrapper was built on, at the moment it is built,
            // and not updated afterwards.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: only the first caller pays for the lock and the
            // construction; later calls return the volatile field directly.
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
        // Before the first attach both conditions hold, so null is returned without building a
        // wrapper around a null base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory builds Hilt view models itself and hands any other ViewModel class
        // to the base factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a nested inject() call made during
            // injection does nothing.
            injected = true;
            ((SubscriptionHelpInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX, Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is
        // an activity. Injection has then usually happened already, and these two calls do
        // nothing.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Keeps a retained fragment from reattaching to a new activity: once a wrapper exists, the
        // activity it wraps must be the one attaching now.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }
}
