package cz.garrimex.loterie.splashscreen;

import Cn.h_2;

import app.splash.SplashActivityInjector;

import app.toolbar.BindingActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for SplashScreenActivity. It injects once, as soon as a context is available.
 */
public abstract class SplashScreenActivityBase extends BindingActivity implements En.c_2 {
  private h_2 viewModelDelegate;

  private volatile Cn.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SplashScreenActivityBase(int contentLayoutId, kotlin.reflect.d_2 viewBindingClazz) {
    super(contentLayoutId, viewBindingClazz);
    // The listener is registered in the constructor so that injection can happen before onCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new h.b_2() {
      @Override
      public void a(Context context) {
        SplashScreenActivityBase.this.inject();
      }
    });
  }

  private void initViewModel() {
    // The view model delegate is set up only when the application is an En.b_2. Otherwise it stays
    // null.
    if (getApplication() instanceof En.b_2) {
      viewModelDelegate = generatedComponent().c();
      if (viewModelDelegate.b()) {
        viewModelDelegate.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object a() {
    return generatedComponent().a();
  }

  public final Cn.a_2 generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Cn.a_2 createComponentManager() {
    return new Cn.a_2(this);
  }

  protected void inject() {
    // The injected flag guarantees a single injection even if the listener fires again.
    if (!injected) {
      injected = true;
      SplashActivityInjector splashActivityInjector = (SplashActivityInjector) a();
      splashActivityInjector.inject((SplashScreenActivity) En.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Bn.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The delegate is null when initViewModel skipped setup, so the cleanup call is guarded.
    if (viewModelDelegate != null) {
      viewModelDelegate.a();
    }
  }
}
