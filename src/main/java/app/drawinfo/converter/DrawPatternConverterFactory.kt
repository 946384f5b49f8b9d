/*
 * Lets Retrofit write DrawSchedule values in query or path parameters using the names in
 * DrawPatternAdapter.jsonNames, instead of toString.
 */
package app.drawinfo.converter

import retrofit2.Converter
import retrofit2.Retrofit
import app.draw.DrawSchedule
import cz.garrimex.loterie.drawinfoapi.adapter.DrawPatternAdapter
import java.lang.reflect.Type

class DrawPatternConverterFactory : Converter.Factory() {

    /**
     * For any other type it returns null, so Retrofit falls back to later factories or to
     * toString.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String?>? = if (type is Class<*> && type.isAssignableFrom(DrawSchedule::class.java)) drawPatternConverter() else null

    private fun drawPatternConverter() = Converter<DrawSchedule, String?> { convert(it) }

    /**
     * A schedule missing from jsonNames converts to null.
     */
    private fun convert(drawPattern: DrawSchedule): String? = DrawPatternAdapter.jsonNames[drawPattern]
}
