/*
 * One-method callback that is handed the AddSyndicateBottomSheetDialogFragment it reports on.
 */
package app.cylalix.evtavio;

import cz.garrimex.loterie.cylalix.evtavio.list.dialog.AddSyndicateBottomSheetDialogFragment;

public interface AddSyndicateListener {

	void onAddSyndicateShown(AddSyndicateBottomSheetDialogFragment addSyndicateBottomSheetDialogFragment);
}
