package app.melbeto

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.ui.ticket.TicketCardBinding

internal class LotteryItemAdapter : ItemAdapter(R.layout.item_lottery_add, SortingMode) {
  
  /**
   * viewType is ignored; every row uses the same holder type.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
    val binding: TicketCardBinding = inflateBinding(parent)
    return LotteryItemViewHolder(binding)
  }
  
  /**
   * Inner, so each holder keeps a reference to its adapter.
   */
  inner class LotteryItemViewHolder(binding: TicketCardBinding) : BindingViewHolder(binding)
}
