package ticket.selection

import androidx.recyclerview.widget.DiffUtil
import lottery.picker.BoardNumbersPickerItem

/** A selection row stands for its input type; its contents are its bounds and current count. */
object SelectionDiffCallback : DiffUtil.ItemCallback<BoardNumbersPickerItem>() {
    override fun areItemsTheSame(oldItem: BoardNumbersPickerItem, newItem: BoardNumbersPickerItem) =
        oldItem.inputType == newItem.inputType

    override fun areContentsTheSame(oldItem: BoardNumbersPickerItem, newItem: BoardNumbersPickerItem) = oldItem == newItem
}
