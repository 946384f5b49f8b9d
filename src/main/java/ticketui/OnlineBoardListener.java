package ticketui;

import cz.garrimex.loterie.selbelor.flow.board.OnlineBoardFragment;

/**
 * Injector of the board step: OnlineBoardHiltFragment hands itself to the fragment component on its
 * first attach (the fragment's @Inject tracker).
 */
public interface OnlineBoardListener {

    void onBoardShown(OnlineBoardFragment fragment);
}
