/*
 * Reads a lottery's items from a JSON file bundled as a raw resource rather than the network,
 * parses it with Moshi into response items and converts each with the same use case the repository
 * uses.
 */
package melvedor.usecase

import android.content.Context
import gallevan.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.melvedor.MelveDor
import java.lang.reflect.ParameterizedType

class RawGalleVanLoader(
    private val applicationContext: Context,
    private val moshi: Moshi,
    private val convertGalleVanUseCase: ConvertMelveDorUseCase,
) {

    fun loadRawGalleVan(lotteryTag: LotteryTag): List<MelveDor> {
        // Thirteen tags have a bundled file; any other tag throws IllegalStateException before
        // anything is read.
        val resourceId = when (lotteryTag) {
            LotteryTag.SPORTKA -> R.raw.sportka
            LotteryTag.EUROJACKPOT -> R.raw.eurojackpot
            LotteryTag.EUROMILIONY -> R.raw.euromiliony
            LotteryTag.STASTNYCH_10 -> R.raw.stastnych_10
            LotteryTag.RYCHLE_KACKY -> R.raw.rychle_kacky
            LotteryTag.KASICKA -> R.raw.kasicka
            LotteryTag.LANNORIA -> R.raw.lannoria
            LotteryTag.KENO -> R.raw.keno
            LotteryTag.EXTRA_RENTA -> R.raw.extra_renta
            LotteryTag.MINI_RENTA -> R.raw.mini_renta
            LotteryTag.RYCHLA_6 -> R.raw.rychla_6
            LotteryTag.VSECHNO_NEBO_NIC -> R.raw.vsechno_nebo_nic
            LotteryTag.POWER_SPIN -> R.raw.power_spin
            else -> error("Not supported lottery tag: $lotteryTag")
        }

        // use closes the reader, and with it the resource stream, even when reading fails; the
        // whole file is held in memory as one string.
        val rawJson = applicationContext.resources
            .openRawResource(resourceId)
            .bufferedReader()
            .use { it.readText() }

        // The element type is given explicitly because the List type argument is erased at
        // runtime, and Moshi needs it to pick the item adapter.
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, MelveDorResponseItem::class.java)
        val adapter = moshi.adapter<List<MelveDorResponseItem>>(type)

        // A JSON null literal parses to null and becomes an empty list, while malformed JSON still
        // throws.
        val items = adapter.fromJson(rawJson) ?: emptyList()
        return items.map(convertGalleVanUseCase::convert)
    }
}
