package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.purchase.SubscriptionsFragment;

/**
 * Hilt base for a fragment: wraps its context in the component's context and
 * injects the fragment on its first attach.
 */
public abstract class HiltFragmentBase extends SubscriptionsFragment implements En.c_2 {

	/**
	 * Volatile so the unlocked read in getComponentManager sees a fully built manager from another
	 * thread.
	 */
	private volatile Cn.g_2 componentManager;

	private final Object componentLock = new Object();

	private ContextWrapper contextWrapper;

	private boolean contextAttached;

	private boolean injected = false;

	HiltFragmentBase(kotlin.reflect.d_2 type) {
		super(type);
	}

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			// Built once; later calls keep this wrapper and contextAttached even if the base
			// context changes.
			contextWrapper = Cn.g_2.c(super.getContext(), this);
			contextAttached = yn.a_2.a(super.getContext());
		}
	}

	@Override
	public final Object a() {
		return getComponentManager().a();
	}

	public final Cn.g_2 getComponentManager() {
		if (componentManager == null) {
			// Created at most once; if createComponentManager throws, the field stays null and the
			// next call retries.
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected Cn.g_2 createComponentManager() {
		return new Cn.g_2(this);
	}

	protected void inject() {
		// The flag is set before the injector call, so a call that throws is not retried on a
		// later attach.
		if (!injected) {
			injected = true;
			((ComponentInjectorHolder) a()).setInjector(
					(OnlineDrawFragment2) En.e_2.a(this));
		}
	}

	@Override
	public Context getContext() {
		// Null only when there is no base context and none was recorded earlier.
		if (super.getContext() == null && !contextAttached) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
		return localInflater.cloneInContext(Cn.g_2.d(localInflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An already wrapped context must belong to the same activity.
		Preconditions(
				contextWrapper == null
						|| Cn.g_2.e(contextWrapper) == activity);
		ensureContextWrapper();
		inject();
	}

	private static void Preconditions(boolean sameActivity) {
		En.d_2.d(sameActivity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
	}

}
