package app.lottery

import androidx.recyclerview.widget.DiffUtil

/** The board's cubes and its footer compared as the items say (StakeItem.isSameItem, hasSameContent). */
object CubeDiffCallbacks : DiffUtil.ItemCallback<StakeItem>() {
    override fun areItemsTheSame(oldItem: StakeItem, newItem: StakeItem): Boolean = oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: StakeItem, newItem: StakeItem): Boolean = oldItem.hasSameContent(newItem)
}
