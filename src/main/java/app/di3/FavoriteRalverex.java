package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.bets2.BetDetailsFetcher;
import app.bets2.RetryingBetLoader;
import app.ids.ClearUserSessionUseCase;
import app.evtavio.cancel.TicketSplitBetPurchaser;
import weltator.WeltaTorDependencies;

public abstract class FavoriteRalverex implements d_2 {

    /**
     * Supplies WeltaTorDependencies. The four inputs go to provideBetDetailsAdapter in the
     * order declared here, and the result is cast on return.
     */
    public static WeltaTorDependencies provide(ClearUserSessionUseCase clearUserSessionUseCase, TicketSplitBetPurchaser ticketSplitBetPurchaser, BetDetailsFetcher betDetailsFetcher, RetryingBetLoader retryingBetLoader) {
        return (WeltaTorDependencies) c_2.c(AppModule.instance.provideBetDetailsAdapter(clearUserSessionUseCase, ticketSplitBetPurchaser, betDetailsFetcher, retryingBetLoader));
    }
}
