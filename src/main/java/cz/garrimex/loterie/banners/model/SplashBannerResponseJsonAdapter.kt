/*
 * Reads and writes a SplashBannerResponse as a JSON object with four required fields: image and
 * link as strings, and validFrom and validTo as LocalDateTime through whatever adapter the Moshi
 * instance supplies. fromJson gathers each known field into a nullable local and skips unknown
 * names. It builds the object only after the JSON object is closed, so absent fields are caught
 * there. toJson always writes all four fields in the same order.
 */
package cz.garrimex.loterie.banners.model

import java.time.LocalDateTime
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SplashBannerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplashBannerResponse>() {
    /**
     * The order here fixes the index selectName returns: image 0, link 1, validFrom 2, validTo 3.
     * The when branches in fromJson match these numbers, so reordering one means reordering the
     * other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "link",
        "validFrom",
        "validTo",
    )

    /**
     * One String adapter serves both image and link; the "image" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "image",
    )

    /**
     * Shared by validFrom and validTo, so both dates use the same text format in both directions.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        java.time.LocalDateTime::class.java,
        emptySet(),
        "validFrom",
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SplashBannerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SplashBannerResponse {
        var image: String? = null
        var link: String? = null
        var validFrom: LocalDateTime? = null
        var validTo: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1; a recognised one gives its index.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    image = stringAdapter.fromJson(reader)
                    // A JSON null is rejected here, as soon as it is read, unlike an absent field,
                    // which is reported after endObject.
                    if (image == null) throw Util.unexpectedNull("image", "image", reader)
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) throw Util.unexpectedNull("link", "link", reader)
                }
                2 -> {
                    validFrom = localDateTimeAdapter.fromJson(reader)
                    if (validFrom == null) throw Util.unexpectedNull("validFrom", "validFrom", reader)
                }
                3 -> {
                    validTo = localDateTimeAdapter.fromJson(reader)
                    if (validTo == null) throw Util.unexpectedNull("validTo", "validTo", reader)
                }
            }
        }
        reader.endObject()
        // A field never seen stays null and throws missingProperty. For example, an object holding
        // only image and link fails on validFrom, the first absent argument in this order.
        return SplashBannerResponse(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
            validTo = validTo ?: throw Util.missingProperty("validTo", "validTo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SplashBannerResponse?) {
        // Null is only allowed when the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("validFrom")
        localDateTimeAdapter.toJson(writer, value_.validFrom)
        writer.name("validTo")
        localDateTimeAdapter.toJson(writer, value_.validTo)
        writer.endObject()
    }
}
