package app.state;

import androidx.lifecycle.LiveData;

public interface LiveDataProvider {

  /**
   * Implementations expose a single D_2 through this accessor.
   */
  LiveData getLiveData();
}
