/*
 * Picks the draw-result adapter for a response by its lottery tag. Each adapter later turns the
 * response into a draw through toDrawResult. Some adapters receive only the first draw set and
 * others the whole response. Any tag not listed here fails at once with an error.
 */
package draw2

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag

class DrawResultFactory() {
    fun create(drawResponse: DrawInfoResponse): DrawResult {
        // Each branch builds an adapter only; no draw data is read until toDrawResult is called.
        return when (drawResponse.lotteryTag) {
            LotteryTag.SPORTKA -> SportkaResult(drawResponse.drawSets)
            // A null drawSets list or an empty one gives these adapters a null set.
            LotteryTag.EUROJACKPOT-> EurojackpotResult(drawResponse.drawSets?.firstOrNull())
            LotteryTag.EUROMILIONY -> EuromilionyResult(drawResponse.drawSets?.firstOrNull())
            LotteryTag.STASTNYCH_10 -> Lucky10Result(drawResponse)
            LotteryTag.KASICKA -> KasickaResult( drawResponse.drawSets?.firstOrNull())
            LotteryTag.KENO -> KenoResult( drawResponse.drawSets?.firstOrNull())
            LotteryTag.LANNORIA -> LannoriaResult(drawResponse.drawSets?.firstOrNull())
            LotteryTag.STASTNE_DATUM -> StastneDatumResult( drawResponse.drawSets?.firstOrNull())
            LotteryTag.EXTRA_RENTA -> TorlaLinResult( drawResponse.drawSets?.firstOrNull())
            LotteryTag.MINI_RENTA -> MiniRentaResult( drawResponse.drawSets?.firstOrNull())
            LotteryTag.RYCHLE_KACKY -> RychleKackyResult( drawResponse.drawSets?.firstOrNull())
            // These lotteries get the whole response because their adapters read the draw id or
            // several draw sets.
            LotteryTag.VSECHNO_NEBO_NIC -> SimpleDrawResult( drawResponse)
            LotteryTag.RYCHLA_6 -> Rapid6Result( drawResponse)
            LotteryTag.POWER_SPIN -> BraraRexResult(drawResponse)
            else -> error("Unsupported lotteryTag: ${drawResponse.lotteryTag}")
        }
    }
}
