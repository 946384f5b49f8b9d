/*
 * Maps a lottery tag to the string resource holding its display name and loads it through the
 * context; a tag with no mapping yields an empty string.
 */
package lottery.labels

import android.content.Context
import app.lottery.ui3.StringIds
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryTagName(private val lotteryTag: LotteryTag) {
    fun getName(context: Context): String {
        // The when yields a resource id or null; the let then loads that string, or the elvis
        // return exits getName with "" when no id was found.
        return when (lotteryTag) {
            LotteryTag.EXTRA_RENTA -> StringIds.torlaLinName
            LotteryTag.EUROJACKPOT -> StringIds.eurojackpotName
            LotteryTag.EUROMILIONY -> StringIds.euromilionyName
            LotteryTag.LANNORIA -> StringIds.lannoriaName
            LotteryTag.KASICKA -> StringIds.kasickaName
            LotteryTag.KENO -> StringIds.kenoName
            LotteryTag.MINI_RENTA -> StringIds.miniRentaName
            LotteryTag.RYCHLA_6 -> StringIds.rychla6Name
            LotteryTag.SPORTKA -> StringIds.sportkaName
            LotteryTag.STASTNE_DATUM -> StringIds.stastneDatumName
            LotteryTag.STASTNYCH_10 -> StringIds.stastnych10Name
            else -> null
        }.let { context.getString(it ?: return "") }
    }
}
