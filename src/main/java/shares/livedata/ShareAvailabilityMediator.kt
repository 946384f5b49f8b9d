package shares.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A [MediatorLiveData] that determines shares availability by comparing the [Int] number of shares
 * with the [Int] number of remaining shares.
 */
class ShareAvailabilityMediator(
    numberOfShares: LiveData<Int>,
    remainingShares: LiveData<Int>,
) : MediatorLiveData<Boolean>() {

    private var numberOfShares: Int? = null
    private var remainingShares: Int? = null

    init {
        addSource(numberOfShares, ::updateNumberOfShares)
        addSource(remainingShares, ::updateRemainingShares)
    }

    private fun updateNumberOfShares(value: Int?) {
        numberOfShares = value
        recalculate()
    }

    private fun updateRemainingShares(value: Int?) {
        remainingShares = value
        recalculate()
    }

    private fun recalculate() {
        // Until both sources hold non-null values, o is never called; a later null keeps the last
        // result.
        val numberOfShares = numberOfShares ?: return
        val remainingShares = remainingShares ?: return
        // Strict comparison: 3 and 5 give true, 5 and 5 give false.
        setValue(numberOfShares < remainingShares)
    }
}
