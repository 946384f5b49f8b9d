package app.state;

import androidx.lifecycle.D_2;

/**
 * A screen exposes loading and error state and takes retry requests through onRetry.
 */
public interface LifecycleScreen {

  D_2 getLoadingState();

  D_2 getErrorState();

  void onRetry();
}
