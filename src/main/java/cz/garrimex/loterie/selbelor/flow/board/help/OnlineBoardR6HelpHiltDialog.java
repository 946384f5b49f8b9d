/*
 * Connects a help bottom sheet to the dependency graph without holding a component manager of its
 * own. Inject gets the component by casting this to GeneratedComponentManager and passes the
 * concrete OnlineBoardR6HelpDialog to HelpDialogListener. A context wrapper is built on first
 * attach and then returned from getContext. Both onAttach overloads run ensureContextWrapper and
 * then inject, and the injected2 flag limits injection to one run.
 */
package cz.garrimex.loterie.selbelor.flow.board.help;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.bottomsheet.BaseGameBottomSheet;

import lottery.HelpDialogListener;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class OnlineBoardR6HelpHiltDialog extends BaseGameBottomSheet {
    private ContextWrapper componentContext;
    private boolean usesParentContext;
    private boolean injected2 = false;

    /**
     * Creates the wrapper only while it is null, so it always wraps the context from the first
     * attach.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overrides the superclass hook. The flag is set before the casts, so a second call does
     * nothing, even after a failed first run.
     */
    @Override
    protected void inject() {
        if (!injected2) {
            injected2 = true;
            // This cast succeeds only if the runtime object implements GeneratedComponentManager,
            // through a subclass or BaseGameBottomSheet. Otherwise it throws ClassCastException.
            HelpDialogListener listener = (HelpDialogListener) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
            OnlineBoardR6HelpDialog ofThis = (OnlineBoardR6HelpDialog) UnsafeCasts.unsafeCast(this);
            listener.injectHelpDialog(ofThis);
        }
    }

    /**
     * Returns null before attach, and after detach unless FragmentGetContextFix reports the fix
     * disabled. Otherwise it returns the first wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // The superclass call may run onAttach(Activity) first, which is why inject relies on its
        // flag.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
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
    // The first attach passes because no wrapper exists yet. A later attach to a different
    // activity fails checkState with IllegalStateException.
    boolean bool = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        bool,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }
}
