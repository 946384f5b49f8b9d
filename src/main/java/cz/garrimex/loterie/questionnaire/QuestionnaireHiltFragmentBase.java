package cz.garrimex.loterie.questionnaire;

import rating.PanicUiState;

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
 * Sets up the component context and one-time injection on attach. The cast in injectIfNeeded fails
 * unless the instance is a RatingDialog.
 */
abstract class QuestionnaireHiltFragmentBase extends BindingBottomSheet implements c_2 {
    private ContextWrapper componentContext;
    private boolean componentContextInjected;
    private volatile g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    QuestionnaireHiltFragmentBase(int layoutId, d_2 clazz) {
        super(layoutId, clazz);
    }

    /**
     * The body runs only once. Later calls keep the first wrapper, even across a new attach.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = g_2.c(super.getContext(), this);
            this.componentContextInjected = yn.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        // Double-checked locking. The field is volatile, so a thread that skips the lock still
        // sees a fully created manager.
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
            // Set before injecting, so a second onAttach overload during the same attach does not
            // inject again.
            this.injected = true;
            ((PanicUiState) a()).inject((RatingDialog) e_2.a(this));
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach. After detach the cached wrapper is still returned
        // if componentContextInjected was set.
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
        // The host inflater is cloned, not changed, so only this dialog's inflation uses the new
        // context.
        return layoutInflater.cloneInContext(g_2.d(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, so a re-attach is compared against the earlier
        // wrapper. A different activity fails the check.
        ContextWrapper contextWrapper = this.componentContext;
        En.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
