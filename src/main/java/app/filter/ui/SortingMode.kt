package app.filter.ui

import androidx.recyclerview.widget.DiffUtil
import ui.lottery.filter.LotteryFilterItem

/** The filter rows: one row per lottery, redrawn when its selection changes. */
internal object SortingMode : DiffUtil.ItemCallback<LotteryFilterItem>() {
    override fun areItemsTheSame(oldItem: LotteryFilterItem, newItem: LotteryFilterItem) =
        oldItem.lotteryTag == newItem.lotteryTag

    override fun areContentsTheSame(oldItem: LotteryFilterItem, newItem: LotteryFilterItem) = oldItem == newItem
}
