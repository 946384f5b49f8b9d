/*
 * Gives the redirection screen the shared ticket-flow view model with no added behaviour: all five
 * dependencies pass straight to TicketFlowViewModel, and only the submitter is also kept as a
 * property.
 */
package app.fenrotra

import app.bet2.TicketBuilder
import app.lottery.ui.DrawInfoBuilder
import app.lottery.ui.TicketFlowViewModel
import app.lottery.ui.TicketSubmitter
import app.resources.TicketBoardLimiter
import app.rules.RulesRepository

class FenroTraRedirectionViewModel(
        private val redirectionRepository: TicketSubmitter,
        betGenerator: TicketBuilder,
        rulesRepository: RulesRepository,
        fullBetComposer: DrawInfoBuilder,
        removeInvalidBoards: TicketBoardLimiter
) : TicketFlowViewModel(redirectionRepository, betGenerator, rulesRepository, fullBetComposer, removeInvalidBoards)
