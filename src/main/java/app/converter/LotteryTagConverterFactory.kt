/*
 * Lets Retrofit turn LotteryTag parameters into request strings by passing them to
 * LotteryTagAdapter.toJson.
 */
package app.converter

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class LotteryTagConverterFactory : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String?>? {
        // Matches LotteryTag and any of its supertypes, because the check asks whether a
        // LotteryTag could be assigned to the declared type.
        return if (type is Class<*> && type.isAssignableFrom(LotteryTag::class.java)) {
            createConverter()
        } else {
            // Returning null tells Retrofit to try its other converter factories.
            null
        }
    }

    private fun createConverter(): Converter<LotteryTag, String?> {
        return Converter {
            toJson(it)
        }
    }

    private fun toJson(lotteryTag: LotteryTag): String? {
        return LotteryTagAdapter.toJson(lotteryTag)
    }
}
