package cz.garrimex.loterie.rating.dialog;

import app.rating.RatingDialogListener;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.toolbar.BindingBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

/**
 * Attaches the component context and runs one-time injection. The cast in injectIfNeeded fails
 * unless the instance is a GooglePlayRatingDialog.
 */
public abstract class GooglePlayRatingHiltDialogBase extends BindingBottomSheet implements c_2 {
    private ContextWrapper componentContext;
    private boolean componentContextInjected;
    private volatile g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    GooglePlayRatingHiltDialogBase(int layoutId, d_2 clazz) {
        super(layoutId, clazz);
    }

    /**
     * Only the first call builds the wrapper. Later attaches reuse it, which is why
     * onAttach(Activity) checks the activity.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = g_2.c(super.getContext(), this);
            this.componentContextInjected = yn.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        // Volatile field with a locked second check, so the manager is created once even under
        // concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    // Injects the dialog's dependencies once, on first attach.
    protected void injectIfNeeded() {
        if (!this.injected) {
            // Flag is set first, so a repeat attach or the other onAttach overload never calls
            // onRatingRequested twice.
            this.injected = true;
            ((RatingDialogListener) a()).onRatingRequested((GooglePlayRatingDialog) e_2.a(this));
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Before any attach this is null. After detach the cached wrapper is returned only if
        // componentContextInjected is true.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        // Cloning leaves the host inflater untouched; only inflation for this dialog uses the
        // other context.
        return layoutInflater.cloneInContext(g_2.d(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initialization, so a second attach is compared with the wrapper from the
        // first.
        ContextWrapper contextWrapper = this.componentContext;
        En.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
