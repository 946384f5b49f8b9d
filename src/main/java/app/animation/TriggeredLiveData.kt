/*
 * Mirrors liveData only once animationViewReadyTrigger holds a non-null value. Earlier data is
 * stored, and the latest is emitted when the trigger arrives, even if it is null. After a null
 * trigger nothing more is forwarded.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class TriggeredLiveData<M, N>(animationViewReadyTrigger: LiveData<M?>, liveData: LiveData<N?>) :
    MediatorLiveData<N?>() {
    private var readyValue: M? = null
    private var dataValue: N? = null

    init {
        addSource(animationViewReadyTrigger, ::onReadyChanged)
        addSource(liveData, ::onDataChanged)
    }

    private fun onReadyChanged(m: M?) {
        readyValue = m
        emitIfReady()
    }

    private fun onDataChanged(n: N?) {
        dataValue = n
        emitIfReady()
    }

    fun emitIfReady() {
        if (readyValue != null) {
            value = dataValue
        }
    }
}
