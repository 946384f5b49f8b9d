package app.homepage.ui;

import cz.garrimex.loterie.homepage.ui.HomepageFragment;

/**
 * Injector interface that HomepageHiltFragment casts its generated component to. The fragment
 * component fills HomepageFragment's tracker and configuration through it.
 */
public interface HomepageComponent {
    void inject(HomepageFragment fragment);
}
