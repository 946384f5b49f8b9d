package app.hilt.fragments;

import En.c_2;
import En.e_2;

import Cn.g_2;

import app.toolbar.BindingFragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

import yn.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Wraps the host context and injects dependencies once when first attached.
 */
public abstract class HiltFragment extends BindingFragment implements c_2
{

	private ContextWrapper baseContext;
	private boolean contextValid;
	/**
	 * Volatile is needed for the double-checked locking in componentManager, so other threads see
	 * a fully built manager.
	 */
	private volatile g_2 componentManagerInstance;
	private final Object componentLock = new Object();
	private boolean injected = false;
	
	HiltFragment(int i, d_2 kClass)
	{
		super(i, kClass);
	}

	private void initializeContext()
	{
		// The wrapper is built only once; later calls keep the first one.
		if(baseContext == null)
		{
			baseContext = g_2.c(super.getContext(), this);
			contextValid = a_2.a(super.getContext());
		}
	}

	/**
	 * Gets the component manager for this Fragment, creating it once.
	 */
	public final g_2 componentManager()
	{
		if (componentManagerInstance == null)
		{
			synchronized (componentLock)
			{
				if (componentManagerInstance == null)
				{
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}

	protected g_2 createComponentManager()
	{
		return new g_2(this);
	}
 
	protected void injectOnce()
	{
		if (!injected)
		{
			// The flag is set before injecting, so a re-entrant or repeated attach never injects
			// twice.
			injected = true;
			((FragmentInjector) a()).injectFragment((DefaultMelveDorFragment)e_2.a(this));
		}
	}

	@Override
	public final Object a()
	{
		return componentManager().a();
	}

	@Override
	public Context getContext()
	{
		// Returns null only when there is no host context and contextValid is false.
		if (super.getContext() == null && !contextValid)
		{
			return null;
		}
		initializeContext();
		return baseContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
		// The inflater is cloned so inflated views receive the wrapped context instead of the raw
		// host.
		return layoutInflater.cloneInContext(g_2.d(layoutInflater, this));
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		ContextWrapper contextWrapper = baseContext;
		// A second attach must use the same activity as the existing wrapper, otherwise the check
		// fails.
		En.d_2.d(contextWrapper == null
			|| g_2.e(contextWrapper)
			== activity, "onAttach called multiple times with different Context! "
			+ "Hilt Fragments should not be retained.");
		initializeContext();
		injectOnce();
	}
}
