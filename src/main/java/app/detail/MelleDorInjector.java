package app.detail;

import cz.garrimex.loterie.lotteries.detail.MelleDorFragment;

/**
 * Single-method contract that receives a MelleDorFragment to populate.
 */
public interface MelleDorInjector
{
    void inject(final MelleDorFragment fragment);
}
