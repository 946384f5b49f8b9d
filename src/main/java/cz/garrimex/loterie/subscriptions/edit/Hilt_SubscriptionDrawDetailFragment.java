/*
 * Adds Dagger Hilt wiring to a SubscriptionsFragment whose view model must be a
 * DrawOptionsViewModel. On attach it builds one context wrapper, then takes the component from a
 * lazily created FragmentComponentManager and passes the concrete SubscriptionDrawDetailFragment
 * to the component's onSubscriptionDetailReady. The same wrapper backs getContext and the cloned
 * inflater, and the default view-model factory is wrapped by Hilt. The injected flag keeps that
 * hand-off to one call, even though both onAttach overloads ask for it.
 */
package cz.garrimex.loterie.subscriptions.edit;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.purchase.SubscriptionsFragment;

import app.subscriptions2.SubscriptionDrawCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import app.purchase.DrawOptionsViewModel;

import kotlin.reflect.KClass;

public abstract class Hilt_SubscriptionDrawDetailFragment<VM extends DrawOptionsViewModel> extends SubscriptionsFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper created once in initContext; it is never cleared, so it outlives detach.
     */
    private ContextWrapper componentContext;

    private boolean contextChecked;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that onSubscriptionDetailReady runs at most once per fragment instance.
     */
    private boolean injected = false;

    /**
     * Unlike the binding-based fragments, only the view-model class is passed up; there is no
     * layout id.
     */
    Hilt_SubscriptionDrawDetailFragment(KClass<VM> viewModelClass) {
        super(viewModelClass);
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the lock is taken only while the manager is null, and the inner
        // check stops a second instance from being created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException when the generated component does not implement
            // SubscriptionDrawCallback.
            SubscriptionDrawCallback SubscriptionDrawDetailFragmentComponent = ( SubscriptionDrawCallback)generatedComponent();
            SubscriptionDrawDetailFragment SubscriptionDrawDetailFragment = (SubscriptionDrawDetailFragment) UnsafeCasts.unsafeCast(this);
            SubscriptionDrawDetailFragmentComponent.onSubscriptionDetailReady(SubscriptionDrawDetailFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Yields null while no host context exists, unless the flag saved in initContext lets the
        // cached wrapper be returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Runs after super.onAttach, which in AndroidX may already have called onAttach(Activity);
        // both calls here are then no-ops.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component wrapper, so views inflated with it resolve
        // Hilt bindings through this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The first attach passes because no wrapper exists yet; after that the wrapper's activity
        // must match, or checkState throws IllegalStateException.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(
                sameActivity,"onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
