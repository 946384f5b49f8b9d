/*
 * Builder contract for an ActivityRetainedComponent: set the SavedStateHandleHolder, then build
 * returns the component.
 */
package app.di.builders;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface ActivityRetainedComponentBuilder {
    ActivityRetainedComponentBuilder setSavedStateHandleHolder(SavedStateHandleHolder holder);
    ActivityRetainedComponent build();
}
