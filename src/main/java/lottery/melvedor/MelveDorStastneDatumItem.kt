/*
 * Defines a list item for one dated entry with a multiplier and a mutable placement state. Its
 * identity is the id, and content equality includes the current state.
 */
package lottery.melvedor

import app.placement.PlacementState
import java.math.BigDecimal
import java.time.LocalDate

data class MelveDorStastneDatumItem(
    val id: Int,
    val date: LocalDate,
    val multiplier: Int,
    val description: String,
    var state: PlacementState,
) : MelveDor {

    override val viewType = 2

    /**
     * The multiplier is multiplied by 50 as an Int before widening, so a multiplier of 3 gives a
     * price of 150.
     */
    val totalPrice: BigDecimal
        get() = BigDecimal.valueOf((multiplier * 50).toLong())

    override fun isSameItem(other: MelveDor): Boolean {

        return other is MelveDorStastneDatumItem && other.id == id
    }

    val isProcessing get() = state in listOf(PlacementState.CONFIRMING, PlacementState.LOADING)

    override fun isContentSame(other: MelveDor) = this == other
}
