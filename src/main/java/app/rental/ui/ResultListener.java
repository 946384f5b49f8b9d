package app.rental.ui;

import app.observable2.BetAmount;

public interface ResultListener {
    /**
     * Two outcomes of the bet list: a chosen BetAmount, or a click on the Mini Renta banner.
     */
    public abstract void onBetAmountSelected(BetAmount betAmount);
    public abstract void onMiniRentaClicked();
}
