package lottery;

import cz.garrimex.loterie.selbelor.flow.board.help.OnlineBoardR6HelpDialog;

/**
 * The fragment component's entry for the board's Rychlá 6 help sheet (OnlineBoardR6HelpHiltDialog calls it once, on
 * its first attach).
 */
public interface HelpDialogListener {

    void injectHelpDialog(OnlineBoardR6HelpDialog dialog);
}
