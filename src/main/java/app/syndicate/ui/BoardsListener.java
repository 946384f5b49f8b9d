/*
 * One-method callback that is handed the FlowBoardsFragment it reports on.
 */
package app.syndicate.ui;

import cz.garrimex.loterie.cylalix.flow.boards.FlowBoardsFragment;

public interface BoardsListener {

  void onBoardsShown(FlowBoardsFragment flowBoardsFragment);
}
