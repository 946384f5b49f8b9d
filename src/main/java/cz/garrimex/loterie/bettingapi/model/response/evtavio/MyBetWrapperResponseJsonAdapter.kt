/*
 * Reads and writes MyBetWrapperResponse with Moshi, passing the list to an adapter resolved for
 * List<MyBetResponse>, whose elements are handled by MyBetResponseJsonAdapter. Unknown keys are
 * skipped, and a null or absent nextPageUrl or wagers fails the whole page.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MyBetWrapperResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyBetWrapperResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nextPageUrl", "wagers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "nextPageUrl")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter that reads
     * each element as a MyBetResponse; a failure in any one wager fails the page.
     */
    private val wagersAdapter: JsonAdapter<List<MyBetResponse>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, MyBetResponse::class.java), emptySet(), "wagers")

    override fun fromJson(reader: JsonReader): MyBetWrapperResponse {
        var nextPageUrl: String? = null
        var wagers: List<MyBetResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextPageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nextPageUrl", "nextPageUrl", reader)
                1 -> wagers = wagersAdapter.fromJson(reader) ?: throw unexpectedNull("wagers", "wagers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either property still null here never appeared, so missingProperty reports it by name.
        return MyBetWrapperResponse(nextPageUrl ?: throw missingProperty("nextPageUrl", "nextPageUrl", reader),
            wagers ?: throw missingProperty("wagers", "wagers", reader))
    }

    override fun toJson(writer: JsonWriter, value: MyBetWrapperResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextPageUrl")
        stringAdapter.toJson(writer, value.nextPageUrl)
        writer.name("wagers")
        wagersAdapter.toJson(writer, value.wagers)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 20 for
     * MyBetWrapperResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MyBetWrapperResponse").append(')')
    }
}
