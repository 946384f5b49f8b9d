/*
 * Wires dependency injection into the notification-centre fragment. On attach it wraps the host
 * context once and builds a FragmentComponentManager the first time one is needed. The component
 * that manager produces then injects the concrete NotificationCenterFragment through
 * NotificationCenterFragmentEntryPoint. Each onAttach overload prepares the wrapper before inject
 * runs, and the injected flag limits injection to one run per instance.
 */
package cz.garrimex.loterie.notificationcenter.ui;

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

import app.compose.fragment.BaseComposeFragment;

import notificationcenter.ui.NotificationCenterFragmentEntryPoint;

public abstract class Hilt_NotificationCenterFragment extends BaseComposeFragment implements GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;
    private boolean isHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * componentContext is never cleared, so the body runs once per instance. isHiltContext is set
     * only here, so it can be true only when a wrapper already exists.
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
        // A null base context reaches this line only when isHiltContext is true, which means the
        // wrapper already exists, so no wrapper is ever built over a null context.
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
        // Inflating through a clone bound to a wrapper of this fragment lets views created from it
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the inner check stops two racing threads from both creating one.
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
            // The flag is set before the call, so the other onAttach overload or a later attach
            // finds it true and does not inject again.
            injected = true;
            ((NotificationCenterFragmentEntryPoint) generatedComponent()).injectNotificationCenterFragment((NotificationCenterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The wrapper outlives detach, so reattaching to another activity would keep the old one;
        // checkState throws IllegalStateException in that case.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
