/*
 * Converts PlayerCard to and from a JSON object with a single key, id, which maps onto the
 * cardNumber property. Reading fills a nullable local, skips unknown keys and rejects an id that
 * is missing or null. Writing always emits the id key through the String adapter taken from Moshi.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerCard>() {
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cardNumber",
        )

    override fun fromJson(reader: JsonReader): PlayerCard {
        var cardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, which is 0 for id, or -1 for any other
            // key. A repeated id overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    cardNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cardNumber",
                                "id",
                                reader,
                            )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without id, such as {}, fails here with a JsonDataException that names both
        // cardNumber and id.
        return PlayerCard(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlayerCard?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.cardNumber,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlayerCard)"
}
