package app.draws

import app.draw.Jackpot
import cz.garrimex.loterie.drawinfoapi.model.response.jackpot.GameJackpotResponse

/**
 * Maps the draw-info API's jackpot of a lottery field by field; a missing response gives a
 * jackpot with no values.
 */
class JackpotMapper {
    fun map(response: GameJackpotResponse?): Jackpot =
        Jackpot(response?.lotteryTag, response?.jackpot, response?.annuity, response?.annuityLength)
}
