/*
 * Tells DiffUtil how to match and compare syndicate size rows.
 */
package app.syndicate.overview

import androidx.recyclerview.widget.DiffUtil
import app.syndicate3.SyndicateSizeItem

internal object SizeDiffCallback : DiffUtil.ItemCallback<SyndicateSizeItem>() {
    override fun areItemsTheSame(oldItem: SyndicateSizeItem, newItem: SyndicateSizeItem): Boolean {
        // This uses reference identity, so an equal but distinct SyndicateSize instance counts as
        // a different row.
        return oldItem.syndicateSize === newItem.syndicateSize
    }

    override fun areContentsTheSame(oldItem: SyndicateSizeItem, newItem: SyndicateSizeItem): Boolean {
        return oldItem == newItem
    }
}
