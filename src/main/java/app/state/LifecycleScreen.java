package app.state;

import androidx.lifecycle.LiveData;

/**
 * A screen exposes loading and error state and takes retry requests through onRetry.
 */
public interface LifecycleScreen {

  LiveData getLoadingState();

  LiveData getErrorState();

  void onRetry();
}
