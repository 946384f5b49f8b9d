/*
 * Pairs a sum with a multiplier that may be null.
 */
package lannoria

data class LannoriaSumAndMultiplier(
    val sum: Int,
    val multiplier: Long?,
)
