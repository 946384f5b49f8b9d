package app.state

import androidx.lifecycle.LiveData

interface LiveDataProvider {

  /**
   * Implementations expose a single LiveData through this accessor.
   */
  val liveData: LiveData<*>
}
