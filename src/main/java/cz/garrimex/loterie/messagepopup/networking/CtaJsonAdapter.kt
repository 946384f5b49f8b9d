/*
 * Converts a Cta to and from a JSON object with the keys "deeplink" and "text", reading and
 * writing both through one shared nullable-string adapter. fromJson matches each key by its index
 * in options, skips any other key, and builds Cta from what it found. toJson writes both keys
 * every time, so a null field comes out as an explicit JSON null rather than being left out.
 */
package cz.garrimex.loterie.messagepopup.networking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CtaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cta>() {
    /**
     * Position in this list is the branch number in fromJson: "deeplink" is 0 and "text" is 1. Reordering
     * the names needs the same change to the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "text")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.javaObjectType,
        emptySet(), "deeplink")

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Cta").append(')')
    }

    override fun fromJson(reader: JsonReader): Cta {
        // Both start null, so a key that is absent, or whose value is JSON null, leaves that Cta
        // field null; a key that appears twice keeps its later value.
        var deeplink: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deeplink = this.stringAdapter.fromJson(reader)
                1 -> text = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Cta(
            deeplink = deeplink,
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: Cta?) {
        // A null Cta is refused here instead of being written as JSON null; the nullSafe() wrapper
        // is what handles null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        this.stringAdapter.toJson(writer, value.deeplink)
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
