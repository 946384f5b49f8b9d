package app.weltator.winningstable

import androidx.recyclerview.widget.DiffUtil

/** A row of the table of winnings is one number of matched numbers; its multiplier is its content. */
object WinningsTableDiffCallback : DiffUtil.ItemCallback<WinningsTableItem>() {
    override fun areItemsTheSame(oldItem: WinningsTableItem, newItem: WinningsTableItem): Boolean =
        oldItem.matchedNumbersCount == newItem.matchedNumbersCount

    override fun areContentsTheSame(oldItem: WinningsTableItem, newItem: WinningsTableItem): Boolean = oldItem == newItem
}
