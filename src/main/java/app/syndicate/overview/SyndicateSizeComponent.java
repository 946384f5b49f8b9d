/*
 * Declares one inject method that takes a FlowSyndicateSizeFragment.
 */
package app.syndicate.overview;

import cz.garrimex.loterie.cylalix.flow.syndicatesize.FlowSyndicateSizeFragment;

public interface SyndicateSizeComponent {
    void inject(FlowSyndicateSizeFragment flowSyndicateSizeFragment);
}
