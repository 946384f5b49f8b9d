/*
 * Callback that receives the AstroClockBottomSheet each time one is shown.
 */
package app.astro;

import cz.garrimex.loterie.selbelor.stastnedatum.picker.AstroClockBottomSheet;

public interface AstroClockListener {
    void onAstroClockSheetShown(AstroClockBottomSheet sheet);
}
