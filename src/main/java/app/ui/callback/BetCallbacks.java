/*
 * Two callbacks: onBetResult receives a CoroutineScope, and onClose takes no arguments.
 */
package app.ui.callback;

import kotlinx.coroutines.CoroutineScope;

public interface BetCallbacks {
    void onBetResult(CoroutineScope scope);

    void onClose();
}
