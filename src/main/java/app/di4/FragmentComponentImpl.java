package app.di4;

import androidx.fragment.app.Fragment;

import app.splash.SplashFragmentInjector;
import app.splash.SplashFragmentSetters;

import cz.garrimex.loterie.splashscreen.SplashScreenFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment instance: it fills the fragment's injected fields. A fragment that joins
 * implements its injector interface here.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        SplashFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint {

    final ActivityComponentImpl activityComponent;
    final Fragment fragment;

    FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    AppComponent app() {
        return activityComponent.app();
    }

    @Override
    public void inject(SplashScreenFragment fragment) {
        SplashFragmentSetters.setController(fragment, app().defaultTracker());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
