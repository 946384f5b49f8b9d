/*
 * Backs the add-ticket bottom sheet: setAddPayload must be called first, since loadLotteryItems
 * and onLotterySelected do nothing while the payload is null. Loading publishes the payload's
 * lotteries, sorted by code, as list items; selecting one emits an AddTicketResult with the
 * payload's use-case key and then a dismiss event.
 */
package app.melbeto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.events.listen.toCode
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.melbeto.add.model.AddTicketPayload
import cz.garrimex.loterie.melbeto.add.model.AddTicketResult
import lottery.add.LotteryAddItem

class AddTicketViewModel : ViewModel() {
  
  /* State */
  
  private var addPayload: AddTicketPayload? = null
  
  /* Events */
  
  val dismissEvents = MutableLiveData<Event<Unit>>()
  
  val resultEvents = MutableLiveData<Event<AddTicketResult>>()
  
  /* Data */
  
  val lotteryItems = MutableLiveData<List<LotteryAddItem>>()
  
  /* Actions */
  
  fun dismiss() {
    dismissEvents.value = Event(Unit)
  }
  
  fun loadLotteryItems() {
    addPayload?.let { payload ->
      lotteryItems.value = payload.lotteries
        .sortedWith(LotteryTagComparator())
        .map(::LotteryAddItem)
    }
  }
  
  fun onLotterySelected(item: LotteryAddItem) {
    // A payload without a useCaseKey makes selection a no-op, with no result and no dismiss.
    addPayload?.let { payload ->
      payload.useCaseKey?.let { useCaseKey ->
        resultEvents.value = Event(content = AddTicketResult(useCaseKey, item.lotteryTag))
        dismiss()
      }
    }
  }
  
  /* Configuration */
  
  fun setAddPayload(addPayload: AddTicketPayload?) {
    this.addPayload = addPayload
  }
  
  /**
   * Orders lottery tags by their [toCode] value.
   */
  private class LotteryTagComparator : Comparator<LotteryTag> {
    /**
     * sortedWith is stable, so tags with equal codes keep the payload's order.
     */
    override fun compare(o1: LotteryTag, o2: LotteryTag): Int {
      val tag1Order = o1.toCode()
      val tag2Order = o2.toCode()
      
      return compareValues(tag1Order, tag2Order)
    }
  }
}
