/*
 * Creates the AppComponent through the component manager the first time it is asked for. During
 * onCreate, it copies four of the component's bindings into App, and the injected flag limits that
 * copy to one run per instance.
 */
package app.di4;

import android.app.Application;

import androidx.annotation.CallSuper;

import cz.garrimex.loterie.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of App in the Hilt_App role: owns the singleton component, which the Hilt runtime reaches through
 * this application as its GeneratedComponentManager, and fills App's fields before App.onCreate runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(BaseApplication.this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Fields are filled before super.onCreate runs, so the later steps of the onCreate chain
        // can already read them.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            // The flag is set before the copy, so any later call returns without injecting again.
            injected = true;
            AppComponent component = (AppComponent) generatedComponent();
            // The cast is unchecked: the field writes below require this instance to be an App.
            App app = UnsafeCasts.<App>unsafeCast(this);
            app.migrator = component.pushSettingsRepository();
            app.pushRepository = component.pushRepository();
            app.imageLoader = component.imageLoader();
            app.executorsAggregator = component.trackingDispatcher();
        }
    }
}
