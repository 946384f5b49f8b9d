package app.syndicate.help;

import cz.garrimex.loterie.cylalix.howsyndicatesworks.HowCylalixWorksFragment;

public interface HowCylalixListener {
    /**
     * Receives the how-cylalix-work fragment when the implementation is invoked.
     */
    void onHowCylalixOpened(HowCylalixWorksFragment howCylalixWorksFragment);

}
