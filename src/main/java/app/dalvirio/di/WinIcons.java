package app.dalvirio.di;

import cz.garrimex.loterie.R;

/**
 * Icons of the win-check win summary: a win, and a win below 100 000 without a non-financial prize.
 */
public abstract class WinIcons {
    public static int win = R.drawable.ic_win;
    public static int lowWin = R.drawable.ic_win_low;
}
