/*
 * setBoardsPresenter stores the given ScreenTracker in the FlowBoardsFragment's tracker field,
 * replacing any earlier value.
 */
package app.syndicate.ui;

import cz.garrimex.loterie.cylalix.flow.boards.FlowBoardsFragment;

import app.tracking4.ScreenTracker;

public abstract class FlowBoardsBinder {
  public static void setBoardsPresenter(FlowBoardsFragment flowBoardsFragment, ScreenTracker screenTracker) {
    flowBoardsFragment.tracker = screenTracker;
  }
}
