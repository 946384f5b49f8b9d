package app.callbacks

import androidx.recyclerview.widget.DiffUtil
import app.callefen.CalleFenInfoItem

/**
 * Compares the repeat-bet rows: a row is the same bet by its position in the list, and unchanged while all its
 * values (the check box's state among them) are equal.
 */
class ExclusionItemHandler : DiffUtil.ItemCallback<CalleFenInfoItem>() {
    override fun areItemsTheSame(oldItem: CalleFenInfoItem, newItem: CalleFenInfoItem) = oldItem.position == newItem.position

    override fun areContentsTheSame(oldItem: CalleFenInfoItem, newItem: CalleFenInfoItem) = oldItem == newItem

    companion object {
        val instance = ExclusionItemHandler()
    }
}
