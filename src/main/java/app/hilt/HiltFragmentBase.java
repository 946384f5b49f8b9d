/*
 * Base fragment that ties a SubscriptionsFragment to a Hilt component. The component manager is
 * built lazily under a lock, and the same component backs the wrapped context from getContext, the
 * layout inflater and the default view-model factory. Both onAttach overloads create the context
 * wrapper and then run injection. The injected flag limits injection to once per instance.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.purchase.DrawOptionsViewModel;
import app.purchase.SubscriptionsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.reflect.KClass;

/**
 * Hilt base for a fragment: wraps its context in the component's context and
 * injects the fragment on its first attach.
 */
public abstract class HiltFragmentBase<VM extends DrawOptionsViewModel> extends SubscriptionsFragment<VM> implements GeneratedComponentManager<Object> {

	/**
	 * Volatile, so the double-checked lazy creation in getComponentManager gives other threads a
	 * fully built manager.
	 */
	private volatile FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	private ContextWrapper contextWrapper;

	/**
	 * When true, getContext keeps returning the wrapper even after the host context is gone.
	 */
	private boolean contextAttached;

	private boolean injected = false;

	HiltFragmentBase(KClass<VM> type) {
		super(type);
	}

	private void ensureContextWrapper() {
		// The wrapper is built once and reused, so a later attach to another activity would still
		// see the first one; onAttach(Activity) checks for this case.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final FragmentComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void inject() {
		// Both onAttach overloads call this, and AndroidX's onAttach(Context) also calls
		// onAttach(Activity). Without the flag, injection would run twice.
		if (!injected) {
			injected = true;
			((ComponentInjectorHolder) generatedComponent()).setInjector(
					(OnlineDrawTypeFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// Returns null before attach or after detach, unless the get-context fix is disabled.
		if (super.getContext() == null && !contextAttached) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning with the wrapped context lets views inflated by this fragment reach the
		// fragment's component.
		return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An already wrapped context must belong to the same activity.
		Preconditions(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity);
		ensureContextWrapper();
		inject();
	}

	private static void Preconditions(boolean sameActivity) {
		dagger.hilt.internal.Preconditions.checkState(sameActivity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
	}

}
