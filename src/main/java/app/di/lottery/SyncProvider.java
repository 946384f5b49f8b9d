package app.di.lottery;

import app.data.source.TicketRepository;

import app.lottery.ui.TicketSubmitter;

import app.ticket.model2.LotteryTagResolver;

// Dependency module that provides TicketSubmitter
public abstract class SyncProvider implements dagger.internal.Factory {

    public static TicketSubmitter provideSync(TicketRepository repository, LotteryTagResolver resolver) {
        TicketDiModule diModule = TicketDiModule.instance;

        // Repository and resolver go to provideTicketsUseCase in that order.
        return dagger.internal.Preconditions.checkNotNullFromProvides(diModule.provideTicketsUseCase(repository, resolver));
    }
}
