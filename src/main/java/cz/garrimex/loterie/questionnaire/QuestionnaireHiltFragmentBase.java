/*
 * Adds Hilt dependency injection to a bottom-sheet base class. On attach, the fragment wraps its
 * host context in a component context, lazily creates one FragmentComponentManager, and injects
 * itself once through the generated component. getContext hands out the wrapped context instead of
 * the raw one. onGetLayoutInflater clones the inflater onto a wrapped context. The default
 * view-model factory is replaced by Hilt's. The wrapper, the manager and the injected flag are
 * per-instance state shared by these methods. Attach must come first, so that the wrapper exists
 * before getContext returns it.
 */
package cz.garrimex.loterie.questionnaire;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import rating.PanicUiState;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class QuestionnaireHiltFragmentBase<VM extends ViewModel> extends BindingBottomSheet<VM> implements GeneratedComponentManager<Object> {
    /**
     * The Hilt wrapper around the host context. It is created on first attach and then kept, so
     * later getContext calls return the same object.
     */
    private ContextWrapper componentContext;
    /**
     * Set only while the wrapper is built. It therefore can be true only once componentContext
     * already exists.
     */
    private boolean componentContextInjected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    QuestionnaireHiltFragmentBase(int layoutId, KClass<VM> clazz) {
        super(layoutId, clazz);
    }

    /**
     * The null check makes this idempotent, so both onAttach overloads and getContext can call it
     * in any order.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked fast path see a fully built
        // manager, and the lock keeps two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the dialog's dependencies once, on first attach.
    protected void injectIfNeeded() {
        // The flag is set before injecting and is never reset. A later attach of the same
        // instance, through either onAttach overload, skips injection.
        if (!this.injected) {
            this.injected = true;
            ((PanicUiState) generatedComponent()).inject((RatingDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. In that case null is returned unless the flag
        // recorded on first attach is set, and then the wrapper built earlier is returned.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's, so view models of this fragment can be created with
        // injected constructors.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context tied to the fragment, so they can
        // reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment re-attached to a new activity would still hold a wrapper of the old
        // one. This check throws IllegalStateException in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
