/*
 * Supplies a MultiplierUseCase by passing a ticket repository and a rules repository to the shared
 * TicketDiModule. A null module result is rejected with an exception.
 */
package app.di.lottery;

import app.data.source.TicketRepository;

import app.rules.RulesRepository;

import app.ticketui.MultiplierUseCase;

// Provides MultiplierUseCase via dependency injection
public abstract class TicketProvider implements dagger.internal.Factory {

    /**
     * Order matters: the ticket repository goes first and the rules repository second, matching
     * the module call below.
     */
    public static MultiplierUseCase provideTicket(
        TicketRepository repository,
        RulesRepository rulesRepository
    ) {
        TicketDiModule diModule = TicketDiModule.instance;

        // The module method is provideRulesValidator.
        return dagger.internal.Preconditions.checkNotNullFromProvides(diModule.provideRulesValidator(
            repository,
            rulesRepository
        ));
    }
}
