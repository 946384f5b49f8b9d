/*
 * Assembles syndicate tickets, add-on lotteries and single boards for a syndicate size. Tickets
 * and boards fetch rules from the repository and delegate board creation to the generator chosen
 * by BoardGeneratorFactory. Add-ons instead load their rules through the ticket builder, using the
 * related tag.
 */
package syndicate4

import app.board.Board
import app.lottery.util2.getRelatedTag
import app.bets.model.AddonLottery
import app.rules.RulesRepository
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import ticket.board.TicketBuilder

class SyndicateTicketFactory(
    private val ticketGenerator: TicketBuilder,
    private val rulesRepository: RulesRepository
) {

    suspend fun generateTicket(syndicateSize: SyndicateSize): Ticket {
        val createdTicket = ticketGenerator.buildTicket(syndicateSize.lotteryTag, true)
        val rules = rulesRepository.fetchRules(syndicateSize.lotteryTag)
        val boardGenerator = BoardGeneratorFactory(syndicateSize, rules).createGenerator()
        // Adds one freshly generated board per column, so a size with zero columns leaves the
        // built ticket with no added boards.
        for (i in 0 until syndicateSize.numberOfColumns) {
            val board = boardGenerator.createBoard()
            createdTicket.boards.add(board)
        }
        return createdTicket
    }

    suspend fun generateAddon(syndicateSize: SyndicateSize): AddonLottery {
        // Throws IllegalStateException when the lottery tag has no related add-on tag.
        val addonLotteryTag = syndicateSize.lotteryTag.getRelatedTag() ?: error("Addon not present for ${syndicateSize.lotteryTag}")
        val rules = ticketGenerator.loadRules(addonLotteryTag)
        return AddonLottery(addonLotteryTag, rules, true)
    }

    suspend fun generateBoard(syndicateSize: SyndicateSize): Board {
        val rules = rulesRepository.fetchRules(syndicateSize.lotteryTag)
        return BoardGeneratorFactory(syndicateSize, rules).createGenerator().createBoard()
    }

}
