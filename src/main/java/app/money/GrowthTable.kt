package app.money

import java.math.BigDecimal
import java.math.RoundingMode

object GrowthTable {
    private val startValue: BigDecimal = 27.toBigDecimal()
    private val endValue: BigDecimal = 157_212.toBigDecimal()
    
    /**
     * Computed once, on first access.
     */
    val values: List<BigDecimal> by lazy {
        computeValues()
    }
    
    // Each of the 100 steps grows by a factor of 1.093; the first and last entries are pinned to fixed values.
    private fun computeValues(): List<BigDecimal> {
        var value = startValue
        val values = (1..100).map {
            // The running value keeps full precision; only each stored entry is rounded. The first
            // entry, 27 × 1.093 = 29.511, rounds to 30.
            value = value.multiply(1.093.toBigDecimal())
            value.setScale(0, RoundingMode.HALF_UP)
        }.toMutableList()
        values[0] = startValue
        values[values.lastIndex] = endValue
        return values
    }
}
