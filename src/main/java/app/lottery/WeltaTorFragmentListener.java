package app.lottery;

import cz.garrimex.loterie.weltator.WeltaTorFragment;

public interface WeltaTorFragmentListener {

    /**
     * Implementations get a reference to the WeltaTorFragment instance itself.
     */
    public void onWeltaTorFragment(WeltaTorFragment fragment);

}
