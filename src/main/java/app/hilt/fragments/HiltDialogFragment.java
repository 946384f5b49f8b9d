/*
 * Adds Hilt wiring to a DefaultMelveDorFragment. On attach it wraps the host context once with
 * FragmentComponentManager and injects itself once through FragmentInjectorComponent. getContext
 * and the layout inflater hand out wrappers built from this fragment rather than the raw host
 * context.
 */
package app.hilt.fragments;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltDialogFragment extends DefaultMelveDorFragment 
{
	private ContextWrapper baseContext2;
	private boolean contextValid2;
	/**
	 * Both onAttach overloads call injectOnce and can run for one attach, so this flag keeps
	 * injection to a single call.
	 */
	private boolean injected3 = false;
	
	private void initializeContext()
	{
		if(baseContext2 == null)
		{
			baseContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextValid2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	protected void injectOnce()
	{
		if (!injected3)
		{
			injected3 = true;
			 ((FragmentInjectorComponent) UnsafeCasts.<GeneratedComponentManager<?>>unsafeCast(this).generatedComponent()).inject((MelveDorFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext()
	{
		// Returns null only when the superclass has no context and the flag read at wrap time is
		// false; otherwise the cached wrapper is returned.
		if (super.getContext() == null && !contextValid2)
		{
			return null;
		}
		initializeContext();
		return baseContext2;
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		initializeContext();
		injectOnce();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle)
	{
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		ContextWrapper contextWrapper = baseContext2;
		// Throws if a wrapper already exists for a different activity.
		Preconditions.checkState(contextWrapper == null
			|| FragmentComponentManager.findActivity(contextWrapper)
			== activity, "onAttach called multiple times with different Context! "
			+ "Hilt Fragments should not be retained.");
		initializeContext();
		injectOnce();
	}
	

}
