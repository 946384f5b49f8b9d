package app.lottery.ui3

import androidx.recyclerview.widget.DiffUtil
import items.Span

/**
 * The how-to-play rows decide themselves: overlap is the same row, containment the same content.
 */
internal object HowToPlayDiffCallback : DiffUtil.ItemCallback<Span>() {
    override fun areItemsTheSame(oldItem: Span, newItem: Span): Boolean = oldItem.overlaps(newItem)

    override fun areContentsTheSame(oldItem: Span, newItem: Span): Boolean = oldItem.contains(newItem)
}
