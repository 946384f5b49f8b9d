/*
 * Hooks a fragment into Dagger Hilt, so that its fields are injected on attach and its context,
 * layout inflater and view-model factory all resolve through the fragment's Hilt component. A
 * lazily built FragmentComponentManager owns that component. A context wrapper is created once and
 * then served by getContext and used to clone the inflater. Both onAttach overloads call
 * initContext before inject, so the wrapper exists before the component is requested, and the
 * injected flag limits injection to one pass per instance.
 */
package cz.garrimex.loterie.cylalix.detail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import syndicate5.SyndicateInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

import binding.ObreVexBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import syndicate5.ObreVexViewModel;

/**
 * Subclass must be ObreVexFragment, because inject casts this to it.
 */
public abstract class Hilt_ObreVexFragment extends BindingFragment<ObreVexBinding, ObreVexViewModel> implements GeneratedComponentManager<Object> {
    /**
     * Wraps the host context so Hilt can find this fragment's component; once built it is kept for
     * the life of the instance, even across detach.
     */
    private ContextWrapper componentContext;

    private boolean contextChecked;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the component call in inject, so a later onAttach on the same instance does not
     * inject the fields again.
     */
    private boolean injected = false;

    Hilt_ObreVexFragment(int contentLayoutId, KClass<ObreVexViewModel> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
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
            SyndicateInjector obreVexFragmentComponent = ( SyndicateInjector)generatedComponent();
            ObreVexFragment obreVexFragment = (ObreVexFragment) UnsafeCasts.unsafeCast(this);
            obreVexFragmentComponent.injectObreVex(obreVexFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context (before attach, or after detach with the flag off) this returns
        // null, as a plain Fragment would; with the flag on, the cached wrapper is returned
        // instead.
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
        // AndroidX Fragment.onAttach(Context) can itself call onAttach(Activity), so this sequence
        // may run twice for one attach; the second initContext and inject do nothing.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The first attach has no wrapper yet and always passes; a later attach passes only when
        // the wrapper's activity is this one, otherwise checkState throws IllegalStateException
        // rather than keep a wrapper bound to the old activity.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(
                sameActivity,"onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
