/*
 * Obtains a LotteryTagResolver from provideTicketsCreator on the shared TicketDiModule, and throws
 * if the module returns null.
 */
package app.di.lottery;

import app.ticket.model2.LotteryTagResolver;

import ticket.board.TicketBuilder;

// Provides LotteryTagResolver implementation
public abstract class SyncSourceProvider implements dagger.internal.Factory {

    /**
     * TicketBuilder here is ticket.board.TicketBuilder, not the app.bet2 class.
     */
    public static LotteryTagResolver provideSyncSource(TicketBuilder ticketBuilder) {
        TicketDiModule diModule = TicketDiModule.instance;

        return dagger.internal.Preconditions.checkNotNullFromProvides(diModule.provideTicketsCreator(ticketBuilder));
    }
}
