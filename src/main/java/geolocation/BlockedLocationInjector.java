package geolocation;

import cz.garrimex.loterie.geolocation.BlockedLocationFragment;

/**
 * Called once per fragment from BlockedLocationFragmentBase.injectFragment().
 */
public interface BlockedLocationInjector {
    void injectBlockedLocationFragment(BlockedLocationFragment blockedLocationFragment);
}
