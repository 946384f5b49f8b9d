package cz.garrimex.loterie.main;

import managers.ActivityComponentManager;
import managers.ActivityRetainedModule;

import app.toolbar.BindingActivity;

import components.ComponentApplication;
import components.GeneratedComponent;
import components.UnsafeCasts;

import factories.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.main.ActivityInjector;

import kotlin.reflect.KClass;

/**
 * Activity base that injects once through a context-available listener and owns the lifecycle
 * helper.
 */
public abstract class MainActivityBase extends BindingActivity implements GeneratedComponent {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ActivityRetainedModule lifecycleHelper;

  MainActivityBase(int layout, KClass modelClass) {
    super(layout, modelClass);
    // Registered in the constructor, so injection runs inside super.onCreate, before code that
    // follows it in subclasses.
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
    // Without a ComponentApplication the helper stays null, which is why onDestroy checks it.
    if (!(getApplication() instanceof ComponentApplication)) return;
    lifecycleHelper = getComponentManager().getLifecycleHelper();
    // Initialized only when the helper reports it needs it, using the default creation extras.
    if (lifecycleHelper.needsInitialization()) {
      lifecycleHelper.initialize(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Double-checked locking on the volatile field yields a single manager.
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
    // The flag keeps injection to one call per instance.
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<MainActivity>outerCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initLifecycleHelper();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.release();
    }
  }
}
