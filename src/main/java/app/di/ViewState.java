package app.di;

import androidx.lifecycle.D_2;

/**
 * All three states are typed as Object, so readers must cast the value.
 */
public interface ViewState {

    D_2<Object> getLoadingState();

    D_2<Object> getErrorState();

    D_2<Object> getResultState();

    void refresh();

    void clearState();
}
