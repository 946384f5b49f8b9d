package app.di;

import androidx.lifecycle.LiveData;

/**
 * All three states are typed LiveData<?>, so readers must cast the value.
 */
public interface ViewState {

    LiveData<?> getLoadingState();

    LiveData<?> getErrorState();

    LiveData<?> getResultState();

    void refresh();

    void clearState();
}
