package app.compare

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of Ranked items: two rows are the same item when they share a rank and neither comes before the other.
 */
class RankedDiffCallback private constructor() : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as Ranked
        val new = newItem as Ranked
        return old.rank() == new.rank() && !old.precedes(new) && !new.precedes(old)
    }

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    companion object {
        val instance = RankedDiffCallback()
    }
}
