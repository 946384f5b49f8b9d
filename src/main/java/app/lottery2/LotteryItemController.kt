package app.lottery2

import androidx.lifecycle.MutableLiveData
import app.betting.selection.TableOfResultsInfo
import app.common.event.Event
import app.draw3.DrawTableOfResultsItem
import cz.garrimex.loterie.lottery.LotteryTag

interface LotteryItemController {

    fun getUnitEvents(): MutableLiveData<Event<Unit>>

    fun getLotteryEvents(): MutableLiveData<Event<TableOfResultsInfo>>

    /**
     * Items with a table of results emit their draw id and tag. Others emit a Unit event, which
     * LotteryNavigator shows as an unavailable message.
     */
    fun dispatchItemClick(item: DrawTableOfResultsItem, lotteryTag: LotteryTag) {
        if (item.isTableOfResultsAvailable()) {
            getLotteryEvents().value = Event(TableOfResultsInfo(item.getDrawId(), lotteryTag))
        } else {
            getUnitEvents().value = Event(Unit)
        }
    }
}
