/*
 * Wires a ticket-board fragment, generic over its TicketBoardViewModel, into its dependency graph.
 * A component manager is created lazily under a lock, and a context wrapper is made on first
 * attach. On attach, inject casts the component to OnlineBoardListener and hands it the concrete
 * OnlineBoardFragment. Both onAttach overloads call initContext and then inject, and a flag limits
 * that hand-off to one call.
 */
package cz.garrimex.loterie.selbelor.flow.board;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.holder.BaseTicketFragment;
import app.holder.TicketBoardViewModel;

import ticketui.OnlineBoardListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class OnlineBoardHiltFragment<VM extends TicketBoardViewModel> extends BaseTicketFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager published inside the lock is seen whole by readers that skip the
     * lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    /**
     * False until initContext runs, which makes getContext return null before the first attach.
     */
    private boolean usesParentContext;

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. The view-model class goes
     * straight to BaseTicketFragment.
     */
    OnlineBoardHiltFragment(KClass<VM> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The first null check avoids locking once the manager exists. The second, under the lock,
     * keeps two threads from each building one.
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
     * Runs its body only while no wrapper exists, so the wrapper and the flag read from
     * FragmentGetContextFix come from the first attach.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null when the superclass context is null and usesParentContext is false. In every
     * other case it returns the wrapper from the first attach.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    /**
     * The flag is set first, so the repeat call from the other onAttach overload skips the cast
     * and the onBoardShown hand-off.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            OnlineBoardListener listener = (OnlineBoardListener) generatedComponent();
            cz.garrimex.loterie.selbelor.flow.board.OnlineBoardFragment fragment = UnsafeCasts.unsafeCast(this);
            listener.onBoardShown(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass one, so view models can come from this fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The superclass call can itself reach onAttach(Activity), so inject may run twice during
        // one attach.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone see a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper kept from an earlier attach must resolve to the same activity. Otherwise
    // checkState throws IllegalStateException, which stops a retained instance from moving to a
    // new activity.
    boolean bool = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        bool,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }
}
