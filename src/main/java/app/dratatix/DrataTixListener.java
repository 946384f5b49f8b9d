/*
 * Callback contract: an implementation receives a DrataTixDialogFragment through bind.
 */
package app.dratatix;

import cz.garrimex.loterie.selbelor.flow.dratatix.DrataTixDialogFragment;

public interface DrataTixListener {
    void bind(DrataTixDialogFragment dialog);
}
