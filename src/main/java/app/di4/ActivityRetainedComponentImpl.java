/*
 * Sits between AppComponent and the per-activity components. Hilt creates it once for an
 * activity's retained scope, then asks it for a new ActivityComponentImpl each time the activity
 * is recreated, and for ViewModel component builders. Each child it builds receives either this
 * object or its AppComponent, so everything below reaches the same process-wide getters.
 */
package app.di4;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * The activity-retained component: it outlives configuration changes of one activity, builds that
 * activity's components and the ViewModel components of its view models.
 */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    final AppComponent appComponent;
    final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Every call returns this same lifecycle object, so callbacks Hilt registers on it stay tied
     * to this component rather than to one activity instance.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    ActivityRetainedComponentImpl(AppComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each recreated activity gets a fresh component with the same parent, so anything
                // kept here survives a rotation.
                return new ActivityComponentImpl(ActivityRetainedComponentImpl.this, activity);
            }
        };
    }

    /**
     * Package-private. ActivityComponentImpl hands a new builder from here to Hilt's view-model
     * factory, and each build() uses the handle and lifecycle that were set last, or null for any
     * that were not set.
     */
    ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;
            private ViewModelLifecycle viewModelLifecycle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                this.viewModelLifecycle = viewModelLifecycle;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // The view-model component is given the AppComponent directly, not this retained
                // component, so view models reach only the process-wide getters.
                return new ViewModelComponentImpl(appComponent, savedStateHandle, viewModelLifecycle);
            }
        };
    }
}
