package app.splash;

import En.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.fragment.BaseComposeFragment;

import cz.garrimex.loterie.splashscreen.SplashScreenFragment;

/**
 * Sets up a component manager and injects the fragment once, whichever onAttach overload runs
 * first.
 */
public abstract class SplashFragmentBase extends BaseComposeFragment implements En.c_2 {
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    private volatile Cn.g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        // The wrapper and flag are computed together on first use only; later calls keep the first
        // context.
        if (contextWrapper == null) {
            contextWrapper = Cn.g_2.c(super.getContext(), this);
            contextFixDisabled = yn.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object a() { return getComponentManager().a(); }

    @Override
    public Context getContext() {
        // While detached this returns null, unless contextFixDisabled is set. Otherwise it hands
        // out the lazily built wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(Cn.g_2.d(inflater, this));
    }

    public final Cn.g_2 getComponentManager() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, so one is created at most once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected Cn.g_2 createComponentManager() { return new Cn.g_2(this); }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a nested onAttach during injection cannot
            // inject a second time.
            injected = true;
            ((SplashFragmentInjector) a()).inject((SplashScreenFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity would still wrap the old one; this check
        // fails in that case.
        En.d_2.d(contextWrapper == null || Cn.g_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
