package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps Phones to a JSON object whose only key is the upper-case "MOBILE". The nested Mobile value
 * is delegated to the Mobile adapter from Moshi. Any other key is skipped.
 */
class PhonesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Phones>() {
    private val options: JsonReader.Options = JsonReader.Options.of("MOBILE")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java,
            emptySet(), "mobile")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Phones").append(')')
    }

    override fun fromJson(reader: JsonReader): Phones {
        var mobile: Mobile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Error messages name both the property, mobile, and the JSON key, MOBILE, so
                    // the mismatch is visible.
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "MOBILE", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without "MOBILE" fails here, because mobile has no default.
        return Phones(
                mobile = mobile ?: throw Util.missingProperty("mobile", "MOBILE", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Phones?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("MOBILE")
        mobileAdapter.toJson(writer, value.mobile)
        writer.endObject()
    }
}
