package calvoto.ui

import androidx.recyclerview.widget.DiffUtil
import boardtype.BoardTypeItem

/**
 * The flow chooser's row comparison: a row is its board type of its lottery.
 */
object BoardTypeClickListener : DiffUtil.ItemCallback<BoardTypeItem>() {
    override fun areItemsTheSame(oldItem: BoardTypeItem, newItem: BoardTypeItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: BoardTypeItem, newItem: BoardTypeItem) = oldItem == newItem
}
