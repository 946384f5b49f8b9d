package app.ui.callback;

import zr.P_2;

/**
 * Two callbacks: onBetResult is handed the given scope, and onClose takes no argument.
 */
public interface BetCallbacks {
    void onBetResult(P_2 scope);

    void onClose();
}
