package app.wincheck.viewmodel

import androidx.recyclerview.widget.DiffUtil
import app.draw3.Slot

/**
 * Rows of the win-check list are told apart by their own slot tests: the same slot is the same row,
 * an overlapping one has the same contents.
 */
object PrizeResultsDiffCallbacks : DiffUtil.ItemCallback<Slot>() {
    override fun areItemsTheSame(oldItem: Slot, newItem: Slot) = oldItem.isSameSlot(newItem)

    override fun areContentsTheSame(oldItem: Slot, newItem: Slot) = oldItem.overlapsWith(newItem)
}
