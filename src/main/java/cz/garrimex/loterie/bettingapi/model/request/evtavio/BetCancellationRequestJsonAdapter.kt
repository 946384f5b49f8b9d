/*
 * Converts BetCancellationRequest to and from a JSON object with one string key, "id". Both
 * directions go through a string adapter taken from the Moshi instance once, at construction.
 * toJson writes exactly that one key; fromJson scans every key of the object, keeps "id" and skips
 * everything else.
 */
package cz.garrimex.loterie.bettingapi.model.request.evtavio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class BetCancellationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetCancellationRequest>() {
    /**
     * selectName returns 0 for "id" and -1 for any other name, which drives the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id")

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: BetCancellationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BetCancellationRequest {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once; a repeated "id" key simply
                    // overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "id", e.g. {}, ends here with a missing-property error.
        return BetCancellationRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BetCancellationRequest)"
    }
}
