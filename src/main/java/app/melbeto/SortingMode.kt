/*
 * Matches add-a-lottery rows by lotteryTag for DiffUtil, then compares their contents with equals.
 */
package app.melbeto

import androidx.recyclerview.widget.DiffUtil
import lottery.add.LotteryAddItem

/** The add-a-lottery rows: one row per lottery. */
internal object SortingMode : DiffUtil.ItemCallback<LotteryAddItem>() {
    override fun areItemsTheSame(oldItem: LotteryAddItem, newItem: LotteryAddItem) =
        oldItem.lotteryTag == newItem.lotteryTag

    /**
     * Rows with the same lotteryTag that are not equal are rebound in place.
     */
    override fun areContentsTheSame(oldItem: LotteryAddItem, newItem: LotteryAddItem) = oldItem == newItem
}
