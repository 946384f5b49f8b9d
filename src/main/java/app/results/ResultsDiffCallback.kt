package app.results

import androidx.recyclerview.widget.DiffUtil
import app.layout.Placement

/**
 * The results table's rows: two rows are the same item when their kind says so (Placement.isSameType), and
 * show the same content when they are equal.
 */
object ResultsDiffCallback : DiffUtil.ItemCallback<Placement>() {
    override fun areItemsTheSame(oldItem: Placement, newItem: Placement) = oldItem.isSameType(newItem)

    override fun areContentsTheSame(oldItem: Placement, newItem: Placement) = oldItem == newItem
}
