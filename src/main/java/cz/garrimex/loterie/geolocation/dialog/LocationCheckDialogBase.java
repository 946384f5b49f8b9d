/*
 * Gives LocationCheckIntroductionDialog its Hilt dependencies on top of BaseComposeDialogFragment.
 * The first attach wraps the host context and then injects members through the component that
 * getComponentManager builds lazily. getContext and onGetLayoutInflater return wrappers that
 * resolve to the fragment component, and view models come through Hilt's fragment factory. The
 * wrapper, the fix flag and the injected flag are filled on first attach and kept for the life of
 * the instance.
 */
package cz.garrimex.loterie.geolocation.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.compose.fragment.BaseComposeDialogFragment;

import geolocation.dialog.IntroductionDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class LocationCheckDialogBase extends BaseComposeDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until getComponentManager first runs; volatile so a thread that reads it non-null sees
     * a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Set together with the wrapper; when true, getContext keeps returning the stored wrapper
     * after the host context goes null.
     */
    private boolean hasParentContext;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check under the lock stops two racing threads from each creating a
            // manager.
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

    // Runs the member injection only once per instance.
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((IntroductionDialogInjector) generatedComponent()).injectIntroductionDialog(UnsafeCasts.<LocationCheckIntroductionDialog>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the fix is turned off.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads end here; whichever runs second finds the wrapper built and the
        // injected flag set, so it changes nothing.
        initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A first attach passes because no wrapper exists yet; a later attach from another
        // activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        this.injectIfNeeded();
    }
}
