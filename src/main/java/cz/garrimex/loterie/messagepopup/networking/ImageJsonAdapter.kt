/*
 * Reads and writes Image as a JSON object with the single key "url". fromJson walks every key,
 * keeps the value of "url" and drops any other key along with its value, so extra server fields do
 * not break parsing. toJson always writes "url", even when it is null.
 */
package cz.garrimex.loterie.messagepopup.networking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.javaObjectType,
        emptySet(), "url")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')')
    }

    override fun fromJson(reader: JsonReader): Image {
        // Stays null when "url" is missing or holds JSON null; a repeated "url" keeps the last
        // value read.
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Image(
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: Image?) {
        // A null Image is refused rather than written as JSON null, so a nullable Image needs the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
