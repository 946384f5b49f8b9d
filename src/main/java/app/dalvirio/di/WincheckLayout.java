package app.dalvirio.di;

import cz.garrimex.loterie.R;

/**
 * The win-check screen's layout, under the name WincheckFragment reads.
 */
public abstract class WincheckLayout {
    public static int WINCHECK = R.layout.fragment_wincheck;
}
