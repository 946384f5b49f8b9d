/*
 * Converts RegistrationResponse to and from a JSON object holding one required playerCard key,
 * whose value is handed to the PlayerCard adapter from Moshi. Unknown keys are skipped while
 * reading. Within that value, the nested object's own rules apply, such as its required id.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("playerCard")
    private val playerCardAdapter: JsonAdapter<PlayerCard> =
        moshi.adapter(
            PlayerCard::class.java,
            emptySet(),
            "playerCard",
        )

    override fun fromJson(reader: JsonReader): RegistrationResponse {
        var playerCard: PlayerCard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is playerCard, and -1 covers every other name. A null playerCard throws at
            // once, while a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 ->
                    playerCard =
                        playerCardAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "playerCard",
                                "playerCard",
                                reader,
                            )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop ended without a playerCard key, construction fails here with a
        // missing-property JsonDataException instead of building an incomplete response.
        return RegistrationResponse(
            playerCard = playerCard ?: throw Util.missingProperty("playerCard", "playerCard", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RegistrationResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playerCard")
        playerCardAdapter.toJson(
            writer,
            value.playerCard,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationResponse)"
}
