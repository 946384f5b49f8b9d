/*
 * Single-method callback that passes a FilterBottomSheetDialogFragment instance to whoever
 * implements it.
 */
package app.filter.ui;

import cz.garrimex.loterie.melbeto.filter.FilterBottomSheetDialogFragment;

public interface FilterSheetListener {
    void onFilterSheetReady(FilterBottomSheetDialogFragment filterBottomSheetDialogFragment);

}
