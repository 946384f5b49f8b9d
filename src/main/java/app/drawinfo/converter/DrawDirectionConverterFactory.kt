/*
 * Lets Retrofit write DrawDirection values in query or path parameters using the names in
 * DrawDirectionAdapter.jsonNames, the same names the JSON adapter uses, instead of toString.
 */
package app.drawinfo.converter

import direction.DrawDirection
import retrofit2.Converter
import retrofit2.Retrofit
import cz.garrimex.loterie.drawinfoapi.adapter.DrawDirectionAdapter
import java.lang.reflect.Type

class DrawDirectionConverterFactory : Converter.Factory() {

    /**
     * For any other type it returns null, so Retrofit falls back to later factories or to
     * toString.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String?>? = if (type is Class<*> && type.isAssignableFrom(DrawDirection::class.java)) drawDirectionConverter() else null

    private fun drawDirectionConverter() = Converter<DrawDirection, String?> { convert(it) }

    /**
     * A direction missing from jsonNames converts to null.
     */
    private fun convert(drawDirection: DrawDirection): String? = DrawDirectionAdapter.jsonNames[drawDirection]
}
