/*
 * Holds galleVan rows, view type 9; any two GalleVanItems are one item, and their contents compare
 * the full list.
 */
package list.item

import app.placement.MelveDor

data class GalleVanItem(
    val galleVan: List<MelveDor>
) : ListItem {

    override val viewType: Int
        get() = 9

    override fun areItemsTheSame(other: ListItem): Boolean {
        return other is GalleVanItem
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return this == other
    }
}
