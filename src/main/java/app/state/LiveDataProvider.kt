package app.state

import androidx.lifecycle.LiveData

interface LiveDataProvider {

  /**
   * Implementations expose a single D_2 through this accessor.
   */
  val liveData: LiveData<*>
}
