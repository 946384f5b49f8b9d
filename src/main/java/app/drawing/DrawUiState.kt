package app.drawing

import app.lottery.BetSide

interface DrawUiState {
    /**
     * A ticket side paired with an int row index.
     */
    val columnType: BetSide

    val rowIndex: Int
}
