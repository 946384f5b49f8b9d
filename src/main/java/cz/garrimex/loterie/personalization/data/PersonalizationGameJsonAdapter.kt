/*
 * Reads and writes PersonalizationGame as a JSON object with the keys "game" and "variator". The
 * options table maps each key to an index. fromJson collects values into locals before building
 * the object, so both fields must be present and non-null. toJson writes both fields in a fixed
 * order through the per-field adapters.
 */
package cz.garrimex.loterie.personalization.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.lottery.LotteryTag

class PersonalizationGameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalizationGame>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "game",
        "variator"
    )

    private val lotteryTagAdapter: JsonAdapter<LotteryTag> =
        moshi.adapter(LotteryTag::class.java, emptySet<Annotation>(), "game")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "variator")

    override fun toString(): String {
        // Capacity 41 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 19 for
        // the class name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("PersonalizationGame")
            append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonalizationGame?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game")
        this.lotteryTagAdapter.toJson(writer, value_.game)
        writer.name("variator")
        this.nullableStringAdapter.toJson(writer, value_.variator)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PersonalizationGame {
        reader.beginObject()
        var _game: LotteryTag? = null
        var _variator: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "game", 1 for "variator" and -1 for any other name; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, unlike an absent key,
                // which fails later with missingProperty.
                0 -> _game = lotteryTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game", reader)
                1 -> _variator = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variator", "variator", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonalizationGame(
            game = _game ?: throw Util.missingProperty("game", "game", reader),
            variator = _variator ?: throw Util.missingProperty("variator", "variator", reader)
        )
    }
}
