package app.purchase

import androidx.recyclerview.widget.DiffUtil
import app.items2.ChoiceOption

/**
 * Diff callbacks of the draw option lists (DrawOptionsAdapter).
 */
object DiffUtils {

    /** A row is the same option by ChoiceOption.isSameItemAs, and unchanged by isContentEqualTo. */
    val drawPickerItemDiffCallback = object : DiffUtil.ItemCallback<ChoiceOption>() {
        override fun areItemsTheSame(oldItem: ChoiceOption, newItem: ChoiceOption) = oldItem.isSameItemAs(newItem)

        override fun areContentsTheSame(oldItem: ChoiceOption, newItem: ChoiceOption) = oldItem.isContentEqualTo(newItem)
    }
}
