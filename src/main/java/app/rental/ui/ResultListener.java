package app.rental.ui;

import app.observable2.BetAmount;

public interface ResultListener {
    /**
     * Two outcomes: dismissal with no value, or a result carrying a BetAmount.
     */
    public abstract void onDismiss();
    public abstract void onResult(BetAmount betAmount);
}
