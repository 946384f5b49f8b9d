/*
 * Produces a BoardStateInteractor from provideTicketFlowStore on the static TicketDiModule
 * instance. It forwards rules, tickets, board conversion, winnings calculation, help preferences,
 * ticket building and statistics. A null result from the module throws instead of being handed to
 * the caller.
 */
package app.di.lottery;

import app.bet2.TicketBuilder;

import app.config2.BoardHelpPreferences;

import app.data.source.TicketRepository;

import app.holder.BoardStateInteractor;

import app.math.WinningsCalculator;

import app.rules.RulesRepository;

import app.statistics.StatisticsRepository;

import app.ticket.board.BoardConverterFactory;

// Dependency module providing BoardStateInteractor
public abstract class DrawRepositoryProvider implements dagger.internal.Factory {

    /**
     * The seven arguments are passed through unmodified and are not checked for null here.
     */
    public static BoardStateInteractor provideDrawRepository(
        RulesRepository rulesRepo,
        TicketRepository ticketRepo,
        BoardConverterFactory converterFactory,
        WinningsCalculator winningsCalc,
        BoardHelpPreferences helpPreferences,
        TicketBuilder ticketBuilder,
        StatisticsRepository statsRepo
    ) {
        // This is the same static instance that the other ticket providers in this package read.
        TicketDiModule diModule = TicketDiModule.instance;

        // The order must match provideTicketFlowStore's parameters.
        return dagger.internal.Preconditions.checkNotNullFromProvides(diModule.provideTicketFlowStore(
            rulesRepo,
            ticketRepo,
            converterFactory,
            winningsCalc,
            helpPreferences,
            ticketBuilder,
            statsRepo
        ));
    }
}
