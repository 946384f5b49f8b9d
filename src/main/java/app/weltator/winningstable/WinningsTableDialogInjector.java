/*
 * Declares one callback that receives a VNNWinningsTableDialog for injection.
 */
package app.weltator.winningstable;

import cz.garrimex.loterie.weltator.winningstable.VNNWinningsTableDialog;

public interface WinningsTableDialogInjector {
  public abstract void injectWinningsTableDialog(VNNWinningsTableDialog instance);
}
