package app.lottery.ui2

import androidx.recyclerview.widget.DiffUtil
import app.lottery.banner.BannerItem

/**
 * Both checks return false for every pair of items.
 */
internal object HomeItemDiffCallback : DiffUtil.ItemCallback<BannerItem>() {
    override fun a(
        oldItem: BannerItem,
        newItem: BannerItem,
    ): Boolean {
        return false
    }

    override fun b(
        oldItem: BannerItem,
        newItem: BannerItem,
    ): Boolean {
        return false
    }
}
