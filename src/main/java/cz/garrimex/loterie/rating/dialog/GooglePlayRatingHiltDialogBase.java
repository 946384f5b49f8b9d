/*
 * Adds Hilt dependency injection to a bottom-sheet base class used by a rating dialog. On attach,
 * the dialog wraps the host context in a component context and lazily creates one
 * FragmentComponentManager. It then passes itself once to the generated component's
 * onRatingRequested. getContext returns the wrapped context. onGetLayoutInflater clones the
 * inflater onto a wrapped context, and the default view-model factory is replaced by Hilt's. The
 * wrapper, the manager and the injected flag are per-instance state, and attach has to happen
 * before getContext can return a context.
 */
package cz.garrimex.loterie.rating.dialog;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.rating.RatingDialogListener;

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

public abstract class GooglePlayRatingHiltDialogBase<VM extends ViewModel> extends BindingBottomSheet<VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first call to initializeComponentContext and kept afterwards, so getContext
     * keeps returning the same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Written only while the wrapper is built, so it is true only when componentContext is already
     * set.
     */
    private boolean componentContextInjected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    GooglePlayRatingHiltDialogBase(int layoutId, KClass<VM> clazz) {
        super(layoutId, clazz);
    }

    /**
     * Guarded by the null check, so repeated calls from onAttach and getContext reuse the first
     * wrapper.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read avoids the lock once the manager exists, and
        // the second check inside the lock stops a duplicate manager being built.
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
        // The flag goes up before the component call and never comes down. Re-attaching the same
        // instance, through either onAttach overload, does not hand it to the component again.
        if (!this.injected) {
            this.injected = true;
            ((RatingDialogListener) generatedComponent()).onRatingRequested((GooglePlayRatingDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null. null is then returned unless the flag from
        // the first attach is set, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models for this dialog can use injected
        // constructors.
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
        // Views inflated for this dialog get a context bound to it, through which they can reach
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If the dialog was already attached to a different activity, this throws
        // IllegalStateException rather than keeping a wrapper of the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
