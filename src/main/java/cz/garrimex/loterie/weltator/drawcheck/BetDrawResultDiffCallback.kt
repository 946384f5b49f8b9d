package cz.garrimex.loterie.weltator.drawcheck

import androidx.recyclerview.widget.DiffUtil
import app.drawcheck.BetDrawResultItem

/** A draw check row is one bet of the draw (its order); its content is the whole row. */
object BetDrawResultDiffCallback : DiffUtil.ItemCallback<BetDrawResultItem>() {
    override fun areItemsTheSame(oldItem: BetDrawResultItem, newItem: BetDrawResultItem): Boolean = oldItem.order == newItem.order

    override fun areContentsTheSame(oldItem: BetDrawResultItem, newItem: BetDrawResultItem): Boolean = oldItem == newItem
}
