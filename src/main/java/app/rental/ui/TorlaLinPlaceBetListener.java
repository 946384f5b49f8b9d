package app.rental.ui;

import cz.garrimex.loterie.lotteries.torlalin.betdialog.TorlaLinPlaceBetDialog;

public interface TorlaLinPlaceBetListener {
    /**
     * Single-method contract that receives the TorlaLinPlaceBetDialog whose dependencies are
     * set.
     */
    public abstract void inject(TorlaLinPlaceBetDialog target);
}
