/*
 * Builder contract for a ViewModelComponent. Both setters return the builder for chaining and take
 * the SavedStateHandle and the ViewModelLifecycle; build then creates the component.
 */
package app.di.builders;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.components.ViewModelComponent;

public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle);
    ViewModelComponentBuilder setViewModelLifecycle(ViewModelLifecycle lifecycle);
    ViewModelComponent build();
}
