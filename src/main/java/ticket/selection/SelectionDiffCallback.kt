package ticket.selection

import androidx.recyclerview.widget.DiffUtil
import lottery.picker.BoardNumbersPickerItem

/** The number-count dialog's picker rows: one row an input type; content by equality. */
object SelectionDiffCallback : DiffUtil.ItemCallback<BoardNumbersPickerItem>() {
    override fun areItemsTheSame(oldItem: BoardNumbersPickerItem, newItem: BoardNumbersPickerItem) =
        oldItem.inputType == newItem.inputType

    override fun areContentsTheSame(oldItem: BoardNumbersPickerItem, newItem: BoardNumbersPickerItem) = oldItem == newItem
}
