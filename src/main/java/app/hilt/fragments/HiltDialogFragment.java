package app.hilt.fragments;

import En.c_2;
import En.d_2;
import En.e_2;

import Cn.g_2;

import yn.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Uses its own injected3 flag and goes through FragmentInjectorComponent instead of
 * FragmentInjector.
 */
public abstract class HiltDialogFragment extends DefaultMelveDorFragment 
{
	private ContextWrapper baseContext2;
	private boolean contextValid2;
	private boolean injected3 = false;
	
	private void initializeContext()
	{
		if(baseContext2 == null)
		{
			// Built only on first use; a later attach keeps this wrapper.
			baseContext2 = g_2.c(super.getContext(), this);
			contextValid2 = a_2.a(super.getContext());
		}
	}
	
	@Override
	protected void injectOnce()
	{
		if (!injected3)
		{
			// The flag is set first so repeated attaches inject at most once.
			injected3 = true;
			 ((FragmentInjectorComponent)((c_2)e_2.a(this)).a()).inject((MelveDorFragment)e_2.a(this));
		}
	}

	@Override
	public Context getContext()
	{
		// Yields null only when there is no host context and contextValid2 is false.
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
		return layoutInflater.cloneInContext(g_2.d(layoutInflater, this));
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		ContextWrapper contextWrapper = baseContext2;
		// Re-attaching to a different activity than the wrapped one fails this check.
		d_2.d(contextWrapper == null
			|| g_2.e(contextWrapper)
			== activity, "onAttach called multiple times with different Context! "
			+ "Hilt Fragments should not be retained.");
		initializeContext();
		injectOnce();
	}
	

}
