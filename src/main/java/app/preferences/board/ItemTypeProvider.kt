package app.preferences.board

import androidx.recyclerview.widget.DiffUtil
import app.ticket.items.DetailItem

/** The syndicate flow's rows (BoardItemAdapter) told apart by the rows' own comparisons. */
internal object ItemTypeProvider : DiffUtil.ItemCallback<DetailItem>() {
    override fun areItemsTheSame(oldItem: DetailItem, newItem: DetailItem) = oldItem.isItemSame(newItem)

    override fun areContentsTheSame(oldItem: DetailItem, newItem: DetailItem) = oldItem.isContentSame(newItem)
}
