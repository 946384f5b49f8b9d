/*
 * Binding fragment that is its own Hilt component manager. The manager is built lazily under a
 * lock, and on attach the host context is wrapped once and the fragment is injected once through
 * FragmentInjector. Because injectOnce goes through generatedComponent and then componentManager,
 * the manager exists by the end of the first attach. getContext, the layout inflater and the
 * default ViewModel factory are all routed through Hilt helpers.
 */
package app.hilt.fragments;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.binding.BaseListBinding;
import app.toolbar.BindingFragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment<VM extends ViewModel> extends BindingFragment<BaseListBinding, VM> implements GeneratedComponentManager<Object>
{

	private ContextWrapper baseContext;
	private boolean contextValid;
	/**
	 * Volatile so that the unlocked first check in componentManager sees a fully built instance;
	 * componentLock guards creation.
	 */
	private volatile FragmentComponentManager componentManagerInstance;
	private final Object componentLock = new Object();
	private boolean injected = false;
	
	/**
	 * Passes both arguments unchanged to BindingFragment; because it is package-private, only
	 * subclasses in this package can call it.
	 */
	HiltFragment(int i, KClass<VM> kClass)
	{
		super(i, kClass);
	}

	private void initializeContext()
	{
		if(baseContext == null)
		{
			baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Gets the component manager for this Fragment, creating it once.
	 */
	public final FragmentComponentManager componentManager()
	{
		// The inner check stops two threads that both saw null from each creating a manager; later
		// calls skip the lock.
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

	protected FragmentComponentManager createComponentManager()
	{
		return new FragmentComponentManager(this);
	}
 
	/**
	 * The flag is set before the component call, so a failing injection is not retried on the next
	 * attach.
	 */
	protected void injectOnce()
	{
		if (!injected)
		{
			injected = true;
			((FragmentInjector) generatedComponent()).injectFragment((DefaultMelveDorFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent()
	{
		return componentManager().generatedComponent();
	}

	@Override
	public Context getContext()
	{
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
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
		ContextWrapper contextWrapper = baseContext;
		// Throws if the existing wrapper was built for a different activity than this one.
		Preconditions.checkState(contextWrapper == null
			|| FragmentComponentManager.findActivity(contextWrapper)
			== activity, "onAttach called multiple times with different Context! "
			+ "Hilt Fragments should not be retained.");
		initializeContext();
		injectOnce();
	}
}
