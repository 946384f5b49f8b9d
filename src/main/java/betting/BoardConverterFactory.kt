/*
 * Picks the BetSource that turns a BoardResponse into a typed board for the given lottery tag, and
 * callers then call convert() on the result. The rule is passed only to converters that take one,
 * and the multiplier only reaches the STASTNE_DATUM converter. No converter is cached, so each
 * call builds a new one around the given response.
 */
package betting

import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.LotteryRule

internal object BoardConverterFactory {
    /**
     * A tag with no branch below reaches else and throws IllegalStateException from error(), so a
     * new LotteryTag needs its own branch here before its boards can be converted.
     */
    fun create(
        boardResponse: BoardResponse,
        rule: LotteryRule,
        lotteryTag: LotteryTag,
        multiplier: Int?,
    ): BetSource =
        when (lotteryTag) {
            LotteryTag.SPORTKA -> SportkaBoardConverter(boardResponse)
            LotteryTag.EUROJACKPOT -> EurojackpotBoardConverter(boardResponse)
            LotteryTag.EUROMILIONY -> EuromilionyBoardConverter(boardResponse)
            LotteryTag.STASTNYCH_10 -> Stastnych10BoardConverter(boardResponse, rule)
            LotteryTag.KASICKA -> KasickaBoardConverter(boardResponse)
            LotteryTag.LANNORIA -> LannoriaBoardConverter(boardResponse, rule)
            LotteryTag.KENO -> KenoBoardConverter(boardResponse, rule)
            LotteryTag.STASTNE_DATUM -> StastneDatumBoardConverter(boardResponse, multiplier)
            LotteryTag.RYCHLE_KACKY -> RychleKackyBoardConverter(boardResponse, rule)
            LotteryTag.EXTRA_RENTA -> TorlaLinBoardConverter(boardResponse)
            LotteryTag.MINI_RENTA -> MiniRentaBoardConverter(boardResponse)
            LotteryTag.RYCHLA_6 -> Rychla6BoardConverter(boardResponse, rule)
            LotteryTag.VSECHNO_NEBO_NIC -> BoardBet(boardResponse, rule)
            LotteryTag.POWER_SPIN -> BraraRexBoardConverter(boardResponse, rule)
            else -> error("Unavailable board converter for lottery tag $lotteryTag")
        }
}
