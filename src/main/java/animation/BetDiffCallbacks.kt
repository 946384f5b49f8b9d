package animation

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback of MiniRentaAdapter's rows: the rows tell themselves apart and give their own
 * change payload.
 */
object BetDiffCallbacks : DiffUtil.ItemCallback<DiffItem>() {
    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem) = oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem) = oldItem == newItem

    override fun getChangePayload(oldItem: DiffItem, newItem: DiffItem) = oldItem.getChangePayload(newItem)
}
