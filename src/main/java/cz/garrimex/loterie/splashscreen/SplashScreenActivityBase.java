/*
 * Hilt base for the splash screen activity. Its constructor registers a context-available
 * listener, and that listener injects the activity through SplashActivityInjector, guarded so it
 * happens once. In onCreate, if the application is a Hilt component manager, it fetches the
 * activity's saved-state holder and fills in default creation extras when the holder is invalid.
 * onDestroy clears that holder. The component manager is built lazily under double-checked
 * locking.
 */
package cz.garrimex.loterie.splashscreen;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.splash.SplashActivityInjector;

import app.toolbar.BindingActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

public abstract class SplashScreenActivityBase<VM extends ViewModel> extends BindingActivity<VM> implements GeneratedComponentManagerHolder {
  /**
   * Null until initViewModel runs and stays null when the application is not a
   * GeneratedComponentManager, hence the null check in onDestroy.
   */
  private SavedStateHandleHolder viewModelDelegate;

  /**
   * Volatile so the lock-free first read in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SplashScreenActivityBase(int contentLayoutId, kotlin.reflect.KClass<VM> viewBindingClazz) {
    super(contentLayoutId, viewBindingClazz);
    // Registered here so injection runs when the activity's context first becomes available during
    // creation, before the subclass's onCreate body uses injected members.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SplashScreenActivityBase.this.inject();
      }
    });
  }

  private void initViewModel() {
    // The view model delegate is set up only when the application is a GeneratedComponentManager. Otherwise it stays
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelDelegate = componentManager().getSavedStateHandleHolder();
      // Default creation extras are set only while the holder reports itself invalid.
      if (viewModelDelegate.isInvalid()) {
        viewModelDelegate.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Re-checked under the lock so concurrent callers share one manager.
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
      // Set before injecting, so a repeated context-available callback does not inject a second
      // time.
      injected = true;
      SplashActivityInjector splashActivityInjector = (SplashActivityInjector) generatedComponent();
      splashActivityInjector.inject((SplashScreenActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the framework default so view models can receive injected
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time the context listener has already injected the
    // activity.
    initViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelDelegate != null) {
      viewModelDelegate.clear();
    }
  }
}
