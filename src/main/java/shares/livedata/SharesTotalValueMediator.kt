/*
 * LiveData that emits the number of shares multiplied by the price per share. Each source callback
 * caches its value and calls recalculate, which emits only when both are non-null. A null leaves
 * the previous total in place.
 */
package shares.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.math.BigDecimal

/**
 * A [MediatorLiveData] that calculates the total value of the shares from their number and price per share.
 */
class SharesTotalValueMediator(
    numberOfShares: LiveData<Int>,
    pricePerShare: LiveData<BigDecimal>,
) : MediatorLiveData<BigDecimal>() {

    private var numberOfShares: Int? = null
    private var pricePerShare: BigDecimal? = null

    init {
        addSource(numberOfShares, ::updateNumberOfShares)
        addSource(pricePerShare, ::updatePricePerShare)
    }

    private fun updateNumberOfShares(value: Int?) {
        numberOfShares = value
        recalculate()
    }

    private fun updatePricePerShare(value: BigDecimal?) {
        pricePerShare = value
        recalculate()
    }

    private fun recalculate() {
        val numberOfShares = numberOfShares ?: return
        val pricePerShare = pricePerShare ?: return

        // BigDecimal multiplication is exact, and its scale is the sum of the two scales: 3 shares
        // (scale 0) times 12.50 gives 37.50.
        val totalValue = BigDecimal.valueOf(numberOfShares.toLong()) * pricePerShare
        setValue(totalValue)
    }
}
