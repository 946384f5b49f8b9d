/*
 * Row summing up a result at position 9: total win, status, prize kinds, division numbers and nfp.
 * Getters turn the nullable lists into flags.
 */
package app.garnolin.model

import app.draw3.Slot
import app.prize.PrizeKind
import cz.garrimex.loterie.ticket.ResultStatus
import java.math.BigDecimal

data class WinResultItem(
    val totalWin: BigDecimal,
    val status: ResultStatus?,
    val winTypes: List<PrizeKind>?,
    val divisionNumbers: List<Int>?,
    val nfp: String?
) : ListItem {

    private val viewType = 9

    override val position: Int
        get() = viewType

    /**
     * True only with the calculating status and at least one division number; a null or empty list
     * gives false.
     */
    val isCalculatingShares: Boolean
        get() = status == ResultStatus.CALCULATING_SHARE_AMOUNTS && !divisionNumbers.isNullOrEmpty()

    val hasWinTypes: Boolean
        get() = !winTypes.isNullOrEmpty()

    /**
     * A null winTypes is treated as empty, so the result is false.
     */
    val hasNonFinancialPrice: Boolean
        get() = (winTypes ?: emptyList()).contains(PrizeKind.NON_FINANCIAL_PRICE)

    /**
     * Any two results are the same slot; overlapsWith then compares all five fields.
     */
    override fun isSameSlot(other: Slot): Boolean {
        return other is WinResultItem
    }

    override fun overlapsWith(other: Slot) = other == this
}
