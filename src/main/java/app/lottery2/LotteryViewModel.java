/*
 * Holds two LiveData streams that are created empty and handed out as the same instances on every
 * getter call, so observers and posters share them. openLottery forwards its item and tag
 * unchanged to dispatchItemClick, which the class inherits through LotteryItemController.
 */
package app.lottery2;

import androidx.lifecycle.MutableLiveData;

import app.betting.selection.TableOfResultsInfo;
import app.common.event.Event;

import app.draw3.DrawTableOfResultsItem;

import cz.garrimex.loterie.lottery.LotteryTag;

import kotlin.Unit;

public final class LotteryViewModel implements LotteryItemController
{
    private final MutableLiveData<Event<Unit>> eventLiveData;
    private final MutableLiveData<Event<TableOfResultsInfo>> stateLiveData;
    
    public LotteryViewModel() {
        this.stateLiveData = new MutableLiveData<>();
        this.eventLiveData = new MutableLiveData<>();
    }
    
    /**
     * Backed by the field named stateLiveData, which is the TableOfResultsInfo stream.
     */
    @Override
    public MutableLiveData<Event<TableOfResultsInfo>> getLotteryEvents() {
        return this.stateLiveData;
    }
    
    @Override
    public MutableLiveData<Event<Unit>> getUnitEvents() {
        return this.eventLiveData;
    }
    
    public void openLottery(final DrawTableOfResultsItem drawTableOfResultsItem, final LotteryTag lotteryTag) {
        dispatchItemClick(drawTableOfResultsItem, lotteryTag);
    }
}
