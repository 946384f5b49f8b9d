package app.bottomsheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.toolbar.BindingBottomSheet;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

/**
 * Bottom-sheet base that creates its component manager lazily and members-injects itself once per
 * instance when attached.
 */
public abstract class ComponentFragment extends BindingBottomSheet<SheetViewModel> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;


    // Constructor for subclasses to call.
    ComponentFragment(int contentLayoutId, KClass<SheetViewModel> descriptor) {
        super(contentLayoutId, descriptor);
    }

    // Injects the members once, on the first attach.
    protected void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run per
        // instance.
        if (!injected) {
            injected = true;
            Object generatedComponent = this.generatedComponent();
            ((ComponentInjector) generatedComponent).inject((BaseGameBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the generated component for members-injection.
     */
    @Override
    public final Object generatedComponent() {
        // The first call creates the manager through getComponentManager.
        return getComponentManager().generatedComponent();
    }

    /*
     * Returns the component manager for this fragment, creating it if necessary.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager that is stored in the fragment. Override if different
     * behavior for creating the component manager is needed.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the wrapped context, or null when there is no base context and it is not a Hilt context.
     */
    @Override
    public Context getContext() {
        // Returns null only when there is no base context and no Hilt context was recorded;
        // otherwise it returns the one cached wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with DefaultViewModelFactories instead of returning it
        // unchanged.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wraps the context before injecting, in the same order as the Activity overload.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated here get the context from
        // FragmentComponentManager instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A context wrapper that is already set must wrap this same activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    /**
     * Builds the wrapper only once, and later attaches reuse it. This is why onAttach(Activity)
     * checks that it still wraps the same activity. hasHiltContext is recorded at the same moment.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
