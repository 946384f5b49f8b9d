/*
 * Gives the notification message detail fragment its Hilt wiring. A context wrapper is created
 * once and cached for getContext, and a component manager is created lazily under a lock. On the
 * first attach, the component, cast to NotificationMessageInjector, injects the concrete
 * NotificationCenterMessageFragment. Both attach callbacks run initializeComponentContext before
 * inject, so the wrapper is in place before any injected field is set.
 */
package cz.garrimex.loterie.notificationcenter.ui.detail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import inbox.NotificationMessageInjector;

import app.compose.fragment.BaseComposeFragment;

public abstract class Hilt_NotificationCenterMessageFragment extends BaseComposeFragment implements GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;
    private boolean isHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Guarded by the null check, so the wrapper and the isHiltContext flag are fixed by the first
     * call and kept for the life of the instance.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached fragments report no context unless the flag read above says otherwise.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        // Before the first attach both fields are unset and the base context is null, so the
        // method has already returned null. After a detach with the flag true, the cached wrapper
        // is returned unchanged.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this clone see a context wrapped for this fragment rather than the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The field is volatile, so a thread that skips the lock still sees a fully built manager;
        // the second test inside the lock keeps creation to one instance.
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
            // Flipping the flag first means a repeated attach callback skips injection. The cast
            // only succeeds if the generated component implements NotificationMessageInjector.
            injected = true;
            ((NotificationMessageInjector) generatedComponent()).inject((NotificationCenterMessageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // If a wrapper exists but belongs to a different activity, the fragment was reattached
        // after being kept across hosts, and the check throws IllegalStateException with the
        // message below.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
