package links;

import cz.garrimex.loterie.weltator.drawhistory.VnnOlderResultsFragment;

/** Fills the WeltaTor older-results page's injected fields (OlderResultsFragmentBase casts the fragment component to it). */
public interface OlderResultsComponent {
    void inject(VnnOlderResultsFragment fragment);
}
