/*
 * Converts InfoMessageResponse to and from a JSON object with two optional keys, inAppMessage and
 * overlay. Each key's value is handed to the adapter that Moshi supplies for that nested type.
 * Unlike the single-message adapters, this one has no missing-key check: either field may end up
 * null.
 */
package cz.garrimex.loterie.maintenance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InfoMessageResponse>() {

    /**
     * Index 0 maps to the inAppMessage branch and index 1 to the overlay branch in fromJson.
     * Reordering these names would swap which field receives which object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inAppMessage", "overlay")

    /**
     * The label passed here is the Kotlin property name, not the JSON key "inAppMessage".
     */
    private val softInfoMessageAdapter: JsonAdapter<SoftInfoMessage?> = moshi.adapter(
        SoftInfoMessage::class.java,
        emptySet(),
        "softInfoMessage"
    )

    private val cyveDexMessageAdapter: JsonAdapter<CyveDexMessage?> = moshi.adapter(
        CyveDexMessage::class.java,
        emptySet(),
        "cyveDexMessage"
    )

    override fun fromJson(reader: JsonReader): InfoMessageResponse {
        reader.beginObject()
        // Both fields start null, so a key that is absent from the input leaves its field null.
        // For example, {"overlay":{"text":"x"}} gives a null softInfoMessage.
        var softInfoMessage: SoftInfoMessage? = null
        var cyveDexMessage: CyveDexMessage? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the nested object lacks its own required keys, the nested adapter's exception
                // propagates out of this call.
                0 -> softInfoMessage = softInfoMessageAdapter.fromJson(reader)
                1 -> cyveDexMessage = cyveDexMessageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InfoMessageResponse(
            softInfoMessage = softInfoMessage,
            cyveDexMessage = cyveDexMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written every time, whatever their values. How a null value is emitted is
        // decided by the nested adapter.
        writer.name("inAppMessage")
        softInfoMessageAdapter.toJson(writer, value.softInfoMessage)
        writer.name("overlay")
        cyveDexMessageAdapter.toJson(writer, value.cyveDexMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InfoMessageResponse)"
}
