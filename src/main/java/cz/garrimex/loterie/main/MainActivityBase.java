/*
 * Connects the main activity to Hilt. The constructor registers a context-available listener that
 * injects the activity once. onCreate then fetches the component's saved-state holder, which
 * onDestroy clears. The component manager is created on first use, and generatedComponent, inject
 * and initLifecycleHelper all reach it through componentManager.
 */
package cz.garrimex.loterie.main;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.toolbar.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.ActivityInjector;

import kotlin.reflect.KClass;

public abstract class MainActivityBase<B extends ViewDataBinding, VM extends ViewModel> extends BindingActivity<VM>
    implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so injection runs at most once however often the
   * context-available callback fires.
   */
  private boolean injected = false;

  private SavedStateHandleHolder lifecycleHelper;

  MainActivityBase(int layout, KClass<VM> modelClass) {
    super(layout, modelClass);
    // Injection is deferred to the context-available callback because no context exists while the
    // constructor runs.
    initInjection();
  }

  private void initInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initLifecycleHelper() {
    // Skipped when the application is not a GeneratedComponentManager. lifecycleHelper then stays
    // null, which onDestroy checks for.
    if (!(getApplication() instanceof GeneratedComponentManager)) return;
    lifecycleHelper = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder is given this activity's default view-model creation extras; a valid
    // one keeps what it already has.
    if (lifecycleHelper.isInvalid()) {
      lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: at most one manager is created, even if several
    // threads ask at once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  /** The layout's binding, set by initBinding(). */
  @SuppressWarnings("unchecked")
  protected B getBinding() {
    // Unchecked cast: if B does not match the inflated binding, the ClassCastException appears
    // where the result is used, not here.
    return (B) getDataBinding();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models come from the activity component, with the
    // superclass factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initLifecycleHelper();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initLifecycleHelper returned early, in which case there is nothing to clear.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
