/*
 * Reads and writes HomepageActionResponse JSON by matching key names against a prebuilt options
 * table and handing each value to a per-field adapter taken from Moshi at construction. Reading
 * collects values into nullable locals and builds the object only after the closing brace. Key
 * order therefore does not matter, and a later duplicate key overwrites an earlier one. Writing
 * emits all three keys in a fixed order.
 */
package cz.garrimex.loterie.remoteconfig.model

import actiontype.ActionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class HomepageActionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomepageActionResponse>() {

    /**
     * Index order must match the when branches in fromJson: 0 text, 1 deeplink, 2 type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "deeplink", "type")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val deeplinkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    private val typeAdapter: JsonAdapter<ActionType> =
        moshi.adapter(ActionType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): HomepageActionResponse {
        var text: String? = null
        var deeplink: String? = null
        var type: ActionType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                // A JSON null for deeplink is accepted and kept as null.
                1 -> deeplink = deeplinkAdapter.fromJson(reader)
                2 -> type =
                    typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing text or type throws here, after the whole object has been consumed.
        return HomepageActionResponse(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            deeplink = deeplink,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HomepageActionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value.deeplink)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override  fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HomepageActionResponse").append(')')
    }
}
