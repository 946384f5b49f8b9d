/*
 * Converts UsecaseDto to and from JSON, passing each property to a Moshi adapter for its type,
 * with one String adapter shared by the four plain strings. Because UsecaseDto declares no
 * defaults, fromJson needs no bit mask or reflective constructor: it collects values into nullable
 * locals and calls the constructor once the object ends. Only style and type are checked, so a
 * missing or null value for either raises an error, while any other key may be absent.
 */
package cz.garrimex.loterie.retailtransition.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import display.DisplayMode

@Suppress("ktlint")
internal class UsecaseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UsecaseDto>() {
    /**
     * Positions here must match the indices 0 to 7 in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bullets", "info",
            "retail_banner", "style", "title", "type", "url", "url_fallback")

    private val bulletsAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "bullets")

    /**
     * Used for info, title, url and url_fallback alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "info")

    private val retailBannerAdapter: JsonAdapter<RetailBannerDto?> =
            moshi.adapter(RetailBannerDto::class.java, emptySet(), "retailBanner")

    private val styleAdapter: JsonAdapter<DisplayMode> =
            moshi.adapter(DisplayMode::class.java, emptySet(), "style")

    private val typeAdapter: JsonAdapter<RetailTransitionCase> =
            moshi.adapter(RetailTransitionCase::class.java, emptySet(), "type")

    /**
     * 32 = a 21-character prefix, 10 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("UsecaseDto").append(')')
        }

    override fun fromJson(reader: JsonReader): UsecaseDto {
        var bullets: List<String>? = null
        var info: String? = null
        var retailBanner: RetailBannerDto? = null
        var style: DisplayMode? = null
        var title: String? = null
        var type: RetailTransitionCase? = null
        var url: String? = null
        var urlFallback: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bullets = bulletsAdapter.fromJson(reader)
                1 -> info = stringAdapter.fromJson(reader)
                2 -> retailBanner = retailBannerAdapter.fromJson(reader)
                // An explicit null for style fails at once with unexpectedNull; a missing key is
                // caught only after the loop, by missingProperty, and type follows the same rule.
                3 -> style = styleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("style", "style", reader)
                4 -> title = stringAdapter.fromJson(reader)
                5 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                6 -> url = stringAdapter.fromJson(reader)
                7 -> urlFallback = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key has already overwritten its earlier value, so the last occurrence in the
        // JSON wins.
        return UsecaseDto(
            bullets = bullets,
            info = info,
            retailBanner = retailBanner,
            style = style ?: throw Util.missingProperty("style", "style", reader),
            title = title,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url,
            urlFallback = urlFallback
        )
    }

    override fun toJson(writer: JsonWriter, value: UsecaseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and whether null properties appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("bullets")
        bulletsAdapter.toJson(writer, value.bullets)
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.name("retail_banner")
        retailBannerAdapter.toJson(writer, value.retailBanner)
        writer.name("style")
        styleAdapter.toJson(writer, value.style)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("url_fallback")
        stringAdapter.toJson(writer, value.urlFallback)
        writer.endObject()
    }
}
