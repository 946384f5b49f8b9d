/*
 * Base class for a dialog fragment that takes its dependencies from a Hilt fragment component. On
 * attach it wraps the host context in a component context, then inject() casts the generated
 * component to PurchaseSharesListener and hands it this fragment as a PurchaseSharesDialog, at
 * most once per instance. getContext, the layout inflater and the default ViewModel factory all
 * route through the component, so views and view models can reach the injected bindings. The
 * component manager is created lazily under a lock.
 */
package syndicate.purchase.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import cz.garrimex.loterie.cylalix.detail.purchase.PurchaseSharesDialog;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPurchaseSharesFragment extends BaseComposeDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and never reset, so later attaches are checked against it.
     */
    private ContextWrapper componentContext;

    private void componentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is computed only alongside the first wrapper and decides what getContext
            // returns once the host context is gone.
            needsComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private boolean needsComponentContext;
    @Override()
    public Context getContext() {
        // Before the first attach the flag is still false, so this returns null. After detach it
        // returns null only while the flag is false; otherwise the cached wrapper is returned.
        if (super.getContext() == null && !needsComponentContext) {
            return null;
        }
        componentContext();
        return componentContext;
    }

    @Override()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;

    /**
     * Gets the component manager for use with declaring injected types. It is created lazily,
     * at most once, by {@link #createComponentManager()}.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field publishes the fully built manager to other
        // threads, and the inner check stops two threads from both creating one.
        if (componentManager==null) {
            synchronized(componentLock) {
                if (componentManager==null) {
                    componentManager=createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses may override this to supply a different manager; componentManager calls it at
        // most once.
        return new FragmentComponentManager(this);
    }

    @Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt can supply view models, using the original
        // factory as the fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override()
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so views inflated through
        // it can reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Both onAttach overloads call inject(), and this flag keeps the injection to a single run per
     * instance.
     */
    private boolean injected = false;
    /**
     * Requires the generated component to implement PurchaseSharesListener, or the cast throws
     * ClassCastException. unsafeCast assumes that this instance is a PurchaseSharesDialog.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PurchaseSharesListener) generatedComponent()).inject(UnsafeCasts.<PurchaseSharesDialog>unsafeCast(this));
        }
    }

    @Override()
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection so that getContext already returns it during
        // inject().
        componentContext();
        inject();
    }

    // Re-attaching to a different activity is rejected.
    @Override()
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the same instance, or checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        componentContext();
        inject();
    }
}
