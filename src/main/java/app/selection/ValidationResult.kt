package app.selection

import java.math.BigDecimal

/** The WeltaTor selection's bet button state: a bet being placed, nothing to do, tickets waiting, or a full board with its total stake. */
sealed class ValidationResult {
    data object Loading : ValidationResult()

    data object None : ValidationResult()

    data object Pending : ValidationResult()

    data class TooHigh(val totalStake: BigDecimal) : ValidationResult()
}
