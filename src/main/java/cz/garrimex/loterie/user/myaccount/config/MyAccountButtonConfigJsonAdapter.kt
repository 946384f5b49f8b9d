/*
 * Converts MyAccountButtonConfig to and from a JSON object with the single key "display", and
 * hands the boolean itself to a Moshi adapter. Reading accepts extra keys but fails when display
 * is null or absent, and writing emits only that one key.
 */
package cz.garrimex.loterie.user.myaccount.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MyAccountButtonConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyAccountButtonConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isVisible")

    public override fun fromJson(reader: JsonReader): MyAccountButtonConfig {
        var isVisible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "display" and -1 for any other name; a repeated display key
            // overwrites the earlier value, so {"display":false,"display":true} yields true.
            when (reader.selectName(options)) {
                0 -> isVisible = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("isVisible", "display", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared, e.g. {} throws missingProperty, which is a
        // different error from the explicit null handled above.
        return MyAccountButtonConfig(
            isVisible = isVisible ?: throw Util.missingProperty("isVisible", "display", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: MyAccountButtonConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        booleanAdapter.toJson(writer, value.isVisible)
        writer.endObject()
    }

    /**
     * Capacity 43 fits the text exactly: 21 characters of prefix, 21 of the class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MyAccountButtonConfig").append(')')
    }
}
