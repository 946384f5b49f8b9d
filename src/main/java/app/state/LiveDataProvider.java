package app.state;

import androidx.lifecycle.D_2;

public interface LiveDataProvider {

  /**
   * Implementations expose a single D_2 through this accessor.
   */
  D_2 getLiveData();
}
