/*
 * A per-activity Hilt component. It reaches process-wide objects through the retained component's
 * AppComponent, so every activity instance calls the same caching getters, while the handlers,
 * stores and biometric launcher it builds here are new for each injection. Hilt asks it for
 * fragment components, which get this component as their parent. It also supplies the view-model
 * factory, whose builder comes from the retained component rather than from here.
 */
package app.di4;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.di3.PowerAuthServiceProvider;
import app.main.ActivityInjector;
import app.main.MainActivityBindings;
import app.splash.DeeplinkPushHandler;
import app.splash.SplashActivityInjector;
import app.splash.SplashActivitySetters;

import app.tracking3.FirstVisitStore;

import biometry.BiometricPromptLauncher;
import biometry.BiometryHelper;

import cz.garrimex.loterie.main.MainActivity;
import cz.garrimex.loterie.splashscreen.SplashScreenActivity;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity instance: it fills the activity's injected fields, builds its fragments'
 * components and hands Hilt's view-model factory the keys of the view models it can create. An activity
 * that joins implements its injector interface here.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        SplashActivityInjector, ActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {

    final ActivityRetainedComponentImpl retainedComponent;
    final Activity activity;

    ActivityComponentImpl(ActivityRetainedComponentImpl retainedComponent, Activity activity) {
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /**
     * Every injected singleton is looked up through this on each use; the activity component
     * itself caches nothing.
     */
    AppComponent app() {
        return retainedComponent.appComponent;
    }

    @Override
    public void inject(SplashScreenActivity activity) {
        SplashActivitySetters.setNavigator(activity, app().trackingDispatcher());
        // SplashScreenActivity receives the one TrackingDispatcher twice: directly as its
        // navigator, and inside a DeeplinkPushHandler that is new on each inject.
        SplashActivitySetters.setCoordinator(activity, new DeeplinkPushHandler(app().trackingDispatcher()));
    }

    @Override
    public void injectActivity(MainActivity activity) {
        MainActivityBindings.injectTracker(activity, app().defaultTracker());
        MainActivityBindings.injectAggregator(activity, app().trackingDispatcher());
        // DoubleCheck.lazy defers the work. The BiometricPromptLauncher, with a PowerAuthService
        // of its own over the shared provider, is made on the first get() and reused by that
        // activity afterwards. A recreated activity builds another.
        MainActivityBindings.injectBiometryDialogComposer(activity, DoubleCheck.lazy((dagger.internal.Provider<BiometricPromptLauncher>) () -> new BiometricPromptLauncher(
                PowerAuthServiceProvider.provide(app().powerAuthProvider()), new BiometryHelper(app().powerAuthWrapper()))));
        MainActivityBindings.injectTrackingPreferences(activity, new FirstVisitStore(app().context()));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Hilt calls fragment() before build(); build() passes whichever fragment was set
                // last, or null if none was.
                return new FragmentComponentImpl(ActivityComponentImpl.this, fragment);
            }
        };
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // View models are built through the retained component's builder, so they outlive this
        // activity component across configuration changes.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponentImpl.keys(), retainedComponent.viewModelComponentBuilder());
    }
}
