package cz.garrimex.loterie.user.widget;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.bravovel.WidgetFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

/**
 * Base for the injected WidgetFragment. It creates its component manager lazily, wraps its
 * context, and hands itself to a WidgetFragmentInjector once, on first attach.
 */
public abstract class HiltWidgetFragment extends BindingFragment<app.ui.binding2.WidgetFragmentBinding, app.bravovel.BravoVelViewModel> implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean contextIsWrapped;

    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltWidgetFragment(int contentLayoutId, KClass<app.bravovel.BravoVelViewModel> bindingClass) {
        super(contentLayoutId, bindingClass);
    }

    // Initialize componentContext and contextIsWrapped if they're not already initialized.
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the component manager, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two threads passing the outer check build
                // only one manager. The volatile field makes that single instance visible to other
                // threads.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. Subclasses can override
     * to create custom component managers.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects the fragment, if it hasn't been injected yet. */
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so the injector runs once even though both onAttach
            // overloads call inject.
            injected = true;
            ((WidgetFragmentInjector) generatedComponent()).injectWidgetFragment((WidgetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the component held by the component manager. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the wrapped context of the fragment. May return
     * {@code null} if the fragment is not currently associated with a context.
     */
    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag set by initContext is
        // false. Otherwise componentContext is built on demand and reused.
        if (super.getContext() == null && !contextIsWrapped) {
            return null;
        }
        initContext();
        return componentContext;
    }

    /** Wraps the default view model factory of the superclass. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must exist before inject, because inject reaches the injector through a().
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater makes views inflated for this fragment see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null componentContext means this is the first attach. On a later attach, the value
        // derived from componentContext must be the same activity instance (==), or this fails.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after the check because initContext does nothing once componentContext is set.
        initContext();
        inject();
    }
}
