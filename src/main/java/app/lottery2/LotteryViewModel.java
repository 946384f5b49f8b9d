package app.lottery2;

import androidx.lifecycle.I_2;

import app.draw3.DrawTableOfResultsItem;

import cz.garrimex.loterie.lottery.LotteryTag;

/**
 * Both holders are created once per instance, and each getter returns the same object on every
 * call, so all observers share them.
 */
public final class LotteryViewModel implements LotteryItemController
{
    private final I_2 eventLiveData;
    private final I_2 stateLiveData;
    
    public LotteryViewModel() {
        this.stateLiveData = new I_2();
        this.eventLiveData = new I_2();
    }
    
    @Override
    public I_2 getLotteryEvents() {
        return this.stateLiveData;
    }
    
    @Override
    public I_2 getUnitEvents() {
        return this.eventLiveData;
    }
    
    /**
     * Hands the click to the controller's dispatcher, passing this instance as the controller.
     */
    public void openLottery(final DrawTableOfResultsItem drawTableOfResultsItem, final LotteryTag lotteryTag) {
        LotteryItemController.LotteryItemDispatcher.dispatchItemClick(this, drawTableOfResultsItem, lotteryTag);
    }
}
