/*
 * Holds the strip's items. Its key joins the total prices of the default items with "/", for
 * example "2/5", and skips other types.
 */
package animation

import lottery.melvedor.MelveDor
import lottery.melvedor.MelveDorDefaultItem

data class MiniRentaGalleVan(val items: List<MelveDor>) : DiffItem {
    override fun isSameItem(other: DiffItem): Boolean = other is MiniRentaGalleVan
    override val key: String get() = items.filterIsInstance<MelveDorDefaultItem>().joinToString("/") { it.totalPrice.toString() }
}
