/*
 * One-method callback that is handed the SyndicateBoardFragment it reports on.
 */
package app.syndicate.ui;

import cz.garrimex.loterie.cylalix.flow.boards.SyndicateBoardFragment;

public interface SyndicateBoardListener {

	void onSyndicateBoardShown(SyndicateBoardFragment syndicateBoardFragment);
}
