/*
 * Exposes one DependencyModule factory for a BoardStateInteractor built from rules, tickets, board
 * conversion, winnings, help preferences, ticket building and statistics dependencies. The class
 * has no fields, so nothing is cached here, and every call reaches CylalixModule.INSTANCE again.
 */
package cylalix;

import app.bet2.TicketBuilder;
import app.config2.BoardHelpPreferences;
import app.data.source.TicketRepository;
import app.di.DependencyModule;
import app.di.Injection;
import app.holder.BoardStateInteractor;
import app.math.WinningsCalculator;
import app.rules.RulesRepository;
import app.statistics.StatisticsRepository;
import app.ticket.board.BoardConverterFactory;

public abstract class CylalixServiceProvider implements DependencyModule {
    /**
     * Forwards all seven dependencies unchanged to CylalixModule.provideSyndicateInteractor.
     * The result then goes through Injection.requireProvided before being cast to
     * BoardStateInteractor.
     */
    public static BoardStateInteractor provideSyndicateInteractor(RulesRepository rulesRepository, TicketRepository ticketRepository, BoardConverterFactory boardConverterFactory, WinningsCalculator winningsCalculator, BoardHelpPreferences boardHelpPreferences, TicketBuilder ticketBuilder, StatisticsRepository statisticsRepository) {
        // The cast is checked only at run time: a result of another type throws ClassCastException
        // at this return.
        return (BoardStateInteractor) Injection.requireProvided(CylalixModule.INSTANCE.provideSyndicateInteractor(rulesRepository, ticketRepository, boardConverterFactory, winningsCalculator, boardHelpPreferences, ticketBuilder, statisticsRepository));
    }
}
