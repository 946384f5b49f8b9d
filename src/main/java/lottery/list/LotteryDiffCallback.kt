package lottery.list

import androidx.recyclerview.widget.DiffUtil
import app.draw3.Selectable

/**
 * The drawn numbers of a row are told apart by their own tests: an adjacent number is the same
 * item, a covered one has the same contents.
 */
object LotteryDiffCallback : DiffUtil.ItemCallback<Selectable>() {
    override fun areItemsTheSame(oldItem: Selectable, newItem: Selectable) = oldItem.isAdjacentTo(newItem)

    override fun areContentsTheSame(oldItem: Selectable, newItem: Selectable) = oldItem.isCoveredBy(newItem)
}
