/*
 * Callback that receives the FilterDialogFragment whose filter was applied.
 */
package app.filter;

import cz.garrimex.loterie.cylalix.marketplace.filter.FilterDialogFragment;

public interface FilterDialogListener {
    void onFilterApplied( FilterDialogFragment filterDialogFragment );
}
