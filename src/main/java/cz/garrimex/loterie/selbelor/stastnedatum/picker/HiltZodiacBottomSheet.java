package cz.garrimex.loterie.selbelor.stastnedatum.picker;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.toolbar.BindingBottomSheet;
import app.astro.ZodiacSheetListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.d_2;

public abstract class HiltZodiacBottomSheet extends BindingBottomSheet implements c_2 {
  // Wrapped context, created by initContext()
  private ContextWrapper componentContext;

  // Created lazily by componentManager()
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean contextReady;

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  HiltZodiacBottomSheet(int layoutId, d_2 injectedClass) {
    super(layoutId, injectedClass);
  }

  // Wraps the host context once, on first use
  private void initContext() {
    if (componentContext == null) {
      componentContext = g_2.c(super.getContext(), this);
      contextReady = yn.a_2.a(super.getContext());
    }
  }

  /**
   * Returns the component manager for this fragment, creating it once under a lock.
   */
  public final g_2 componentManager() {
    // The volatile field lets this unlocked check see a fully built manager; the recheck under the
    // lock calls createComponentManager() only once.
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
   * Creates the component manager. This method can be overridden to return a different component
   * manager.
   */
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    // Both onAttach overloads call inject(), so the listener call happens at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((ZodiacSheetListener) a()).onZodiacSheetShown((ZodiacBottomSheet) e_2.a(this));
    }
  }

  @Override
  public final Object a() {
    return componentManager().a();
  }

  @Override
  public Context getContext() {
    // With contextReady true, the cached wrapper is returned even after super.getContext() becomes
    // null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this sheet get the wrapped context.
    return inflater.cloneInContext(g_2.d(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The given Activity should match the Context we unwrap from #onAttach(Context).
    ContextWrapper wrappedActivity = componentContext;
    // Runs before initContext() so componentContext still holds any earlier attach's wrapper; on a
    // first attach it is null and the check passes.
    En.d_2.d(wrappedActivity == null
        || g_2.e(wrappedActivity) == activity,
        // Hilt Fragments should not be retained, the same instance of a Hilt Fragment should not
        // be used with multiple Activity instances.
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
