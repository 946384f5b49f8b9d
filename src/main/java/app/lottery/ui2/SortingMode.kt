package app.lottery.ui2

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback of the duck pager's text pages (SpacerAdapter names it so): equal strings are the same page.
 */
internal object SortingMode : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
