/*
 * Injection entry point that fills the dependencies of a MoreAppsFragment.
 */
package app.moreapps;

import cz.garrimex.loterie.moreapps.MoreAppsFragment;

public interface MoreAppsComponent {
    void inject(MoreAppsFragment moreAppsFragment);
}
