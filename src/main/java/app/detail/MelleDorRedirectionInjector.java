package app.detail;

import cz.garrimex.loterie.lotteries.detail.MelleDorRedirectionFragment;

/**
 * Single-method contract that receives a MelleDorRedirectionFragment to populate.
 */
public interface MelleDorRedirectionInjector
{
    void inject(final MelleDorRedirectionFragment fragment);
}
