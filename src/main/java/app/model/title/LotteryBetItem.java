package app.model.title;

import app.model.stake.SelectionGrid;
import cz.garrimex.loterie.lottery.LotteryTag;

/**
 * A selectable bet item that also exposes its lottery, play type and input type.
 */
public interface LotteryBetItem extends Selectable {
    LotteryTag getLottery();

    SelectionGrid getPlayType();

    InputType getInputType();
}
