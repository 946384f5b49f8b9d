package app.obrevex

import androidx.recyclerview.widget.DiffUtil
import app.comparison.Rankable

/**
 * The summary rows' differ: a row of the same kind is the same item (isWorseThan), and an equal
 * row has the same contents (isBetterThan).
 */
object ComparisonCallback : DiffUtil.ItemCallback<Rankable>() {
    override fun areItemsTheSame(oldItem: Rankable, newItem: Rankable): Boolean = oldItem.isWorseThan(newItem)

    override fun areContentsTheSame(oldItem: Rankable, newItem: Rankable): Boolean = oldItem.isBetterThan(newItem)
}
