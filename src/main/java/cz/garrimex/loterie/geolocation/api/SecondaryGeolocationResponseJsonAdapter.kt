/*
 * A Moshi adapter that reads and writes SecondaryGeolocationResponse as a JSON object with one
 * boolean key. For example, {"isLocationButtonShown":true,"x":1} yields true and skips x. {} fails
 * once the object has been read.
 */
package cz.garrimex.loterie.geolocation.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SecondaryGeolocationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SecondaryGeolocationResponse>() {
    /**
     * The one option, at index 0, is isLocationButtonShown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isLocationButtonShown")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isLocationButtonShown")

    /**
     * 50 = 21 for the prefix + 28 for "SecondaryGeolocationResponse" + 1 for ')'.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SecondaryGeolocationResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): SecondaryGeolocationResponse {
        var isLocationButtonShown: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once. A repeated key overwrites the earlier value, so
                // the last one wins.
                0 -> isLocationButtonShown = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isLocationButtonShown", "isLocationButtonShown", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs only after endObject, so the whole object has been consumed
        // before it throws.
        return SecondaryGeolocationResponse(
            isLocationButtonShown = isLocationButtonShown ?: throw
                Util.missingProperty("isLocationButtonShown", "isLocationButtonShown", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SecondaryGeolocationResponse?) {
        // A null value cannot be written here. Callers that need null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLocationButtonShown")
        // The value is always written, false included.
        booleanAdapter.toJson(writer, value_.isLocationButtonShown)
        writer.endObject()
    }
}
