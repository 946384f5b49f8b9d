/*
 * Declares one callback that receives a dialog fragment to show, so a lambda can implement it.
 */
package app.lorbevex;

import cz.garrimex.loterie.lobby.news.LorbeVexDialogFragment;

public interface LorbeVexListener {
    void showLorbeVex(LorbeVexDialogFragment lorbeVexDialog);
}
