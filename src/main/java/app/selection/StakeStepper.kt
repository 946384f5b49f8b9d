package app.selection

import java.math.BigDecimal

/**
 * Flags tell whether a lower or higher stake step exists beside stake.
 */
data class StakeStepper(val canLowerStake: Boolean, val canIncreaseStake: Boolean, val stake: BigDecimal)
