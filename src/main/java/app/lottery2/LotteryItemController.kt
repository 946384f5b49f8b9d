/*
 * Shared click handling for draw result items. An item with a table of results posts its drawId
 * and the tag on lotteryEvents; any other click posts a Unit event on unitEvents.
 */
package app.lottery2

import androidx.lifecycle.MutableLiveData
import app.betting.selection.TableOfResultsInfo
import app.common.event.Event
import app.draw3.DrawTableOfResultsItem
import cz.garrimex.loterie.lottery.LotteryTag

interface LotteryItemController {

    val unitEvents: MutableLiveData<Event<Unit>>

    val lotteryEvents: MutableLiveData<Event<TableOfResultsInfo>>

    fun dispatchItemClick(item: DrawTableOfResultsItem, lotteryTag: LotteryTag) {
        if (item.isTableOfResultsAvailable) {
            lotteryEvents.value = Event(TableOfResultsInfo(item.drawId, lotteryTag))
        } else {
            unitEvents.value = Event(Unit)
        }
    }
}
