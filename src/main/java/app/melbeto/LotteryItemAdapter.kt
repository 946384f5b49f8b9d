/*
 * Binds lottery choice items with the item_lottery_add layout; each view holder wraps the inflated
 * binding cast to TicketCardBinding, so any other binding type throws ClassCastException.
 */
package app.melbeto

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.ui.ticket.TicketCardBinding
import lottery.add.LotteryAddItem

internal class LotteryItemAdapter : ItemAdapter<LotteryAddItem>(R.layout.item_lottery_add, SortingMode) {
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
    val binding = inflateBinding(parent) as TicketCardBinding
    return LotteryItemViewHolder(binding)
  }
  
  inner class LotteryItemViewHolder(binding: TicketCardBinding) : BindingViewHolder(binding)
}
