/*
 * Merges the fetching and betting LiveData into one Boolean that is true while either source holds
 * true.
 */
package app.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class BetEnabledViewModel(private val isFetching: LiveData<Boolean>, private val isBetting: LiveData<Boolean>) :
    MediatorLiveData<Boolean>() {

    init {
        addSource(isBetting, this::onIsBettingChanged)
        addSource(isFetching, this::onIsFetchingChanged)
    }


    private fun onIsBettingChanged(isBetting: Boolean?) {
        updateEnabled()
    }

    private fun onIsFetchingChanged(isFetching: Boolean?) {
        updateEnabled()
    }

    private fun updateEnabled() {
        // Both sources are re-read on each change, so a source that has no value yet, or holds
        // null, counts as false.
        value = isBetting.value == true || isFetching.value == true
    }
}
