/*
 * Supplies app.links.LinkBuilder for Dagger from a LotteryResultsUriBuilder; that type is separate
 * from the LinkBuilder factory class in this package.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.links.LinkBuilder;
import results.LotteryResultsUriBuilder;

public abstract class LinkBuilderProvider implements Factory {

    /**
     * Passes the results URI builder to provideBraraDexResultsLinks.
     */
    public static LinkBuilder provide(LotteryResultsUriBuilder lotteryResultsUriBuilder) {
        // A null result is rejected.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideBraraDexResultsLinks(lotteryResultsUriBuilder));
    }
}
