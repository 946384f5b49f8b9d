/*
 * Converts between Emails and a JSON object whose only recognized key is PERSONAL, handing the
 * nested value to the Personal adapter obtained from moshi. Reading skips other keys and throws
 * when PERSONAL is absent or null; writing emits exactly that one key.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmailsJsonAdapter(moshi: Moshi) : JsonAdapter<Emails>() {
    private val options = JsonReader.Options.of("PERSONAL")

    private val personalAdapter = moshi.adapter<Personal>(Personal::class.java, emptySet(), "personal")

    override fun fromJson(reader: JsonReader): Emails? {
        var personal: Personal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 with the name left unread,
            // which is why the -1 branch skips the name before the value; a repeated PERSONAL key
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> personal = personalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personal", "PERSONAL", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Emails(
            personal = personal ?: throw Util.missingProperty("personal", "PERSONAL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Emails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PERSONAL")
        personalAdapter.toJson(writer, value.personal)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Emails)"
    }
}
