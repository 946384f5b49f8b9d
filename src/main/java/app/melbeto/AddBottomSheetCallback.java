/*
 * Declares a single callback method that is handed an AddBottomSheetDialogFragment instance.
 */
package app.melbeto;

import cz.garrimex.loterie.melbeto.add.AddBottomSheetDialogFragment;

public interface AddBottomSheetCallback {
    void onAddSheetReady(AddBottomSheetDialogFragment addBottomSheetDialogFragment);
}
