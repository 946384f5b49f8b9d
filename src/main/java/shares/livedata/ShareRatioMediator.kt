/*
 * LiveData that emits numberOfShares percentOf totalShares whenever either source changes. Each
 * source callback caches its latest value and calls recalculate, which emits only once both cached
 * values are non-null.
 */
package shares.livedata

import app.defaults.percentOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A [MediatorLiveData] that calculates the ratio between two [Int]s.
 */
class ShareRatioMediator(
    numberOfShares: LiveData<Int>,
    totalShares: LiveData<Int>,
) : MediatorLiveData<Int>() {

    private var numberOfShares: Int? = null
    private var totalShares: Int? = null

    init {
        addSource(numberOfShares, ::updateNumberOfShares)
        addSource(totalShares, ::updateTotalShares)
    }

    private fun updateNumberOfShares(value: Int?) {
        numberOfShares = value
        recalculate()
    }

    private fun updateTotalShares(value: Int?) {
        totalShares = value
        recalculate()
    }

    /**
     * A null from either source clears that cache and stops emission, so the last emitted ratio
     * stays. setValue must run on the main thread.
     */
    private fun recalculate() {
        val numberOfShares = numberOfShares ?: return
        val totalShares = totalShares ?: return
        setValue(numberOfShares percentOf totalShares)
    }
}
