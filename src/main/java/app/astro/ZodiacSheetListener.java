/*
 * Callback that receives the ZodiacBottomSheet each time one is shown.
 */
package app.astro;

import cz.garrimex.loterie.selbelor.stastnedatum.picker.ZodiacBottomSheet;

public interface ZodiacSheetListener {
    void onZodiacSheetShown(ZodiacBottomSheet sheet);
}
