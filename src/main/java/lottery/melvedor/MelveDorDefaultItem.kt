/*
 * Defines a list item holding a priced header, info lines and its response data. Two items count
 * as the same row when their header text matches, and as the same content when every field is
 * equal.
 */
package lottery.melvedor

import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import java.math.BigDecimal

data class MelveDorDefaultItem(
    val header: String,
    val totalPrice: BigDecimal,
    val infos: List<String>,
    val ticketData: MelveDorResponseItem
) : MelveDor {

    override val viewType = 1

    override fun isSameItem(other: MelveDor): Boolean {
        return other is MelveDorDefaultItem && header == other.header
    }

    override fun isContentSame(other: MelveDor) = this == other
}
