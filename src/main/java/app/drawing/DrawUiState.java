package app.drawing;

import app.lottery.BetSide;

public interface DrawUiState {
    /**
     * A ticket side paired with an int count.
     */
    BetSide getTicket();

    int getCount();
}
