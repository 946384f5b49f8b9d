/*
 * Treats every old and new banner item as different, so each list update reports every row as
 * removed and inserted rather than kept or changed.
 */
package app.lottery.ui2

import androidx.recyclerview.widget.DiffUtil
import app.lottery.banner.BannerItem

internal object HomeItemDiffCallback : DiffUtil.ItemCallback<BannerItem>() {
    override fun areItemsTheSame(
        oldItem: BannerItem,
        newItem: BannerItem,
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: BannerItem,
        newItem: BannerItem,
    ): Boolean {
        return false
    }
}
