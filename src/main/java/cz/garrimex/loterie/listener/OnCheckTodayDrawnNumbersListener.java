package cz.garrimex.loterie.listener;

/**
 * Reports the outcome of a draw check together with the draw date as text.
 */
public interface OnCheckTodayDrawnNumbersListener {

    /**
     * @param hasLastResultsCorrect whether the correct last result was published
     * @param dateString date of the checked draw
     */
    void onCheck(boolean hasLastResultsCorrect, String dateString);

}
