/*
 * Static Dagger factory that builds WeltaTorDependencies from four injected collaborators, with
 * all construction done by the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.bets2.BetDetailsFetcher;
import app.bets2.RetryingBetLoader;
import app.ids.ClearUserSessionUseCase;
import app.evtavio.cancel.TicketSplitBetPurchaser;
import app.dependencies.WeltaTorDependencies;

public abstract class FavoriteRalverex implements Factory {

    /**
     * Supplies WeltaTorDependencies. The four inputs go to provideBetDetailsAdapter in the
     * order declared here.
     */
    public static WeltaTorDependencies provide(ClearUserSessionUseCase clearUserSessionUseCase, TicketSplitBetPurchaser ticketSplitBetPurchaser, BetDetailsFetcher betDetailsFetcher, RetryingBetLoader retryingBetLoader) {
        // checkNotNullFromProvides returns the module's object unchanged or throws
        // NullPointerException when it is null, so this method returns either a value or an
        // exception.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideBetDetailsAdapter(clearUserSessionUseCase, ticketSplitBetPurchaser, betDetailsFetcher, retryingBetLoader));
    }
}
