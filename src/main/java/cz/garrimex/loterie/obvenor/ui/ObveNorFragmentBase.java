/*
 * Injects ObveNorFragment through ObveNorListener.bind on first attach, layered over
 * BindingFragment for an ObveNorBinding and ObveNorViewModel. The constructor only forwards the
 * layout id and view model class. The Hilt parts wrap the host context once, serve that wrapper
 * from getContext and the cloned inflater, and build the component manager lazily. Both onAttach
 * overloads share the wrapper and the injected flag, so repeated attaches inject once and a
 * different activity is refused.
 */
package cz.garrimex.loterie.obvenor.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.pelsalix.ObveNorListener;
import app.pelsalix.ObveNorViewModel;
import goldenwheelbindings.ObveNorBinding;
import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

/**
 * Base for ObveNorFragment on top of BindingFragment, adding the Hilt component, the wrapped
 * context and the view model factory.
 */
public abstract class ObveNorFragmentBase extends BindingFragment<ObveNorBinding, ObveNorViewModel> implements GeneratedComponentManager<Object> {
    private void initComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext(): calling the overridden getContext here would reenter
            // initComponentContext while the wrapper is still null and recurse without end.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Package-private, so only classes in this package can subclass it; both arguments go
     * unchanged to BindingFragment.
     */
    ObveNorFragmentBase(int contentLayoutId, KClass<ObveNorViewModel> clazz) {
        super(contentLayoutId, clazz);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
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
            // Marked before injecting so the two onAttach overloads inject only once. The cast
            // assumes this is a ObveNorFragment.
            injected = true;
            ((ObveNorListener) generatedComponent()).bind(UnsafeCasts.<ObveNorFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Fields sit below the methods; their position has no effect, as they are set up when the
     * instance is built, before any lifecycle callback runs.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    private boolean hasParentContext;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the fix is turned off.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        // A true hasParentContext means initComponentContext already ran, so a detached fragment
        // gets the wrapper from its earlier attach here rather than a new one.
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
        // An attach to a different activity than the stored wrapper's throws
        // IllegalStateException; a first attach passes with no wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Runs after the check, so a refused attach never reaches injection.
        this.injectIfNeeded();
    }
}
