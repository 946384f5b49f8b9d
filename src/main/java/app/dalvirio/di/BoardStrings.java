package app.dalvirio.di;

import cz.garrimex.loterie.R;

/**
 * Texts of a BraraRex round in the win-check list: the board it matched and the round number.
 */
public abstract class BoardStrings {
    public static int blueBoardName = R.string.brara_rex_blue;
    public static int greenBoardName = R.string.brara_rex_green;
    public static int redBoardName = R.string.brara_rex_red;
    public static int symbolBoardName = R.string.brara_rex_symbol;
    public static int lowBoardName = R.string.brara_rex_low;
    public static int highBoardName = R.string.brara_rex_high;
    public static int noBoardText = R.string.brara_rex_no_board;
    public static int roundFormat = R.string.brara_rex_round_format;
}
