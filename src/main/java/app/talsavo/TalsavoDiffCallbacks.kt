package app.talsavo

import androidx.recyclerview.widget.DiffUtil
import app.bet2.BetConfiguration
import garmedor.TalsavoDescription

/** A multi-wager row's description lines (LotteryListAdapter): a line is its text and star. */
object LotteryClick : DiffUtil.ItemCallback<TalsavoDescription>() {
    override fun areItemsTheSame(oldItem: TalsavoDescription, newItem: TalsavoDescription) = oldItem == newItem

    override fun areContentsTheSame(oldItem: TalsavoDescription, newItem: TalsavoDescription) = oldItem == newItem
}

/** A multi-wager row's bets (TalsavoBackgroundAdapter): a bet is its whole configuration. */
object TalsavoBackgroundCallback : DiffUtil.ItemCallback<BetConfiguration>() {
    override fun areItemsTheSame(oldItem: BetConfiguration, newItem: BetConfiguration) = oldItem == newItem

    override fun areContentsTheSame(oldItem: BetConfiguration, newItem: BetConfiguration) = oldItem == newItem
}
