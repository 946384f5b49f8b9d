package app.viewmodel

import androidx.lifecycle.LiveData

/**
 * One accessor; implementers decide whether the returned object is shared.
 */
interface LiveDataOwner {
    val liveData: LiveData<*>
}
