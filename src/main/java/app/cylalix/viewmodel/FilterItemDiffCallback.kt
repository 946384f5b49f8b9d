/*
 * Lets DiffUtil match Ranked rows by isSameKind, and only for matched pairs compare them with
 * contentEquals to decide whether to rebind.
 */
package app.cylalix.viewmodel

import androidx.recyclerview.widget.DiffUtil
import app.model.compare.Ranked

object FilterItemDiffCallback : DiffUtil.ItemCallback<Ranked>() {
    override fun areItemsTheSame(oldItem: Ranked, newItem: Ranked): Boolean = oldItem.isSameKind(newItem)
    override fun areContentsTheSame(oldItem: Ranked, newItem: Ranked): Boolean = oldItem.contentEquals(newItem)
}
