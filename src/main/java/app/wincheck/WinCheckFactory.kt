/*
 * Picks the TicketWinCheck implementation from the ticket's lottery tag and passes the same
 * results, ticket and payload to each one. Tags without a branch fall through to PlainWinCheck.
 * Because of this, a lottery that needs its own draw or board handling must be added here, or it
 * gets the plain behaviour without any error.
 */
package app.wincheck

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse

object WinCheckFactory {
    fun create(
        results: List<GameResultsResponse>,
        ticket: Ticket,
        payload: ExternalWinsPayload?,
    ): TicketWinCheck = when (ticket.lotteryTag) {
        LotteryTag.SPORTKA -> SportkaResults(results, ticket, payload)
        LotteryTag.EUROJACKPOT -> EuroJackpotWinCheck(results, ticket, payload)
        LotteryTag.EUROMILIONY -> EuromilionyWinCheck(results, ticket, payload)
        LotteryTag.STASTNYCH_10 -> Lucky10Results(results, ticket, payload)
        LotteryTag.KASICKA -> KasickaWinCheck(results, ticket, payload)
        LotteryTag.LANNORIA -> LannoriaWinCheck(results, ticket, payload)
        LotteryTag.KENO -> KenoWinCheck(results, ticket, payload)
        LotteryTag.STASTNE_DATUM -> LanvoNoResults(results, ticket, payload)
        LotteryTag.EXTRA_RENTA -> TorlaLinWinCheck(results, ticket, payload)
        LotteryTag.MINI_RENTA -> MiniRentaWinCheck(results, ticket, payload)
        LotteryTag.RYCHLA_6 -> Rychla6WinCheck(results, ticket, payload)
        LotteryTag.VSECHNO_NEBO_NIC -> AllOrNothingResults(results, ticket, payload)
        LotteryTag.POWER_SPIN -> BraraRexWinCheck(results, ticket, payload)
        LotteryTag.RYCHLE_KACKY -> RychleKackyWinCheck(results, ticket, payload)
        else -> PlainWinCheck(results, ticket, payload)
    }
}
