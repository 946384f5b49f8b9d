/*
 * Assigns the given ScreenTracker to the tracker field of a VNNWinningsTableDialog.
 */
package app.weltator.winningstable;

import cz.garrimex.loterie.weltator.winningstable.VNNWinningsTableDialog;

import app.tracking4.ScreenTracker;

public abstract class WinningsTableDialogInjection {
  public static void setFactory(VNNWinningsTableDialog dialog, ScreenTracker pageTracker) {
    dialog.tracker = pageTracker;
  }
}
