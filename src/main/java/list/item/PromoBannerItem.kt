/*
 * Wraps one banner as view type 8; any two PromoBannerItems are the same item, and contents
 * compare the banner.
 */
package list.item

import cz.garrimex.loterie.gallevan.evtavio.data.Banner

data class PromoBannerItem(
    val banner: Banner
) : ListItem {

    override val viewType: Int
        get() = 8

    override fun areItemsTheSame(other: ListItem): Boolean {
        return other is PromoBannerItem
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return this == other
    }
}
