/*
 * Connects a Compose-based fragment to its dependency graph. On attach it wraps the host context,
 * builds the fragment's component on demand and passes the concrete SelbeLorResultFragment to a
 * listener taken from that component. One lock-guarded component manager backs generatedComponent,
 * and one lazily built context wrapper backs getContext. Both onAttach overloads call initContext
 * and then inject, and a flag keeps injection to the first call.
 */
package cz.garrimex.loterie.selbelor.flow.betresult;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.betting.ui.SelbeLorResultListener;

import app.compose.fragment.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for SelbeLorResultFragment: it builds the fragment's component lazily and reports
 * onBetResultShown once per instance.
 */
public abstract class SelbeLorResultHiltFragment extends BaseComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked read in getComponentManager never sees a half-built manager that
     * another thread wrote.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Stays false until initContext runs, so getContext returns null before the first attach.
     */
    private boolean usesParentContext;

    /**
     * Guards inject, which both onAttach overloads reach during a single attach.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Uses double-checked locking. The outer null check skips the lock once the manager exists,
     * and the inner check stops two racing threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before the listener call, so a second call from the other onAttach overload
     * does nothing, even if this first run threw.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            SelbeLorResultListener listener = (SelbeLorResultListener) generatedComponent();
            // Unchecked cast. It throws ClassCastException unless the runtime object is an
            // SelbeLorResultFragment.
            cz.garrimex.loterie.selbelor.flow.betresult.SelbeLorResultFragment fragment = UnsafeCasts.unsafeCast(this);
            listener.onBetResultShown(fragment);
        }
    }

    /**
     * Builds the wrapper only once, from the superclass context at first attach. Later attaches
     * keep that wrapper.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The result is null whenever the superclass context is null and usesParentContext is false,
     * as before attach. Otherwise it is the wrapper built on first attach, which is still returned
     * after detach when the Hilt context fix reports itself disabled.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's factory, so view models can be built from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX Fragment.onAttach(Context) calls the Activity overload when an activity hosts
        // the fragment, so inject can run twice in one attach.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapper tied to this fragment, so views inflated through it
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a first attach this runs inside super.onAttach(Context) before initContext, so the
    // wrapper is null and the check passes. A wrapper from an earlier attach must point to this
    // same activity, or checkState throws IllegalStateException.
    boolean bool = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        bool,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }
}
