/*
 * Builds a draw-video URL for a lottery by picking that lottery's id from the configuration and
 * putting it into the configuration's format string.
 */
package drawvideo

import cz.garrimex.loterie.lottery.LotteryTag

class DrawVideoLinks(private val configuration: LotteryDrawVideoConfiguration) {

    fun getDrawVideoUrl(lotteryTag: LotteryTag): String {
        val id = when (lotteryTag) {
            LotteryTag.SPORTKA -> configuration.sportkaId
            LotteryTag.EUROJACKPOT -> configuration.eurojackpotId
            LotteryTag.EUROMILIONY -> configuration.euromilionyId
            LotteryTag.STASTNYCH_10 -> configuration.stastnych10Id
            else -> throw IllegalStateException("$configuration does not support draw video feature")
        }
        // For example, urlFormat "videos/%s" with id "abc" gives "videos/abc".
        return String.format(configuration.urlFormat, id)
    }
}
