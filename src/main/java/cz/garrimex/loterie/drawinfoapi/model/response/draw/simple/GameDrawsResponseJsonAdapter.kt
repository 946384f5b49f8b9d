/*
 * Reads and writes GameDrawsResponse as a JSON object with the keys gameName and draws. The draws
 * list goes through a delegate for List<DrawResponse>, which handles each element as a
 * DrawResponse. Both keys must be present and non-null, and any other keys are ignored when
 * reading.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.simple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.lottery.LotteryTag

internal class GameDrawsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameDrawsResponse>() {
    /**
     * Index 0 is gameName and index 1 is draws, matching the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameName", "draws")

    private val lotteryTagAdapter: JsonAdapter<LotteryTag> = moshi.adapter(LotteryTag::class.java, emptySet(), "lotteryTag")

    /**
     * The adapter is built from a parameterized type so that Moshi knows the element type of the
     * list.
     */
    private val drawsAdapter: JsonAdapter<List<DrawResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, DrawResponse::class.java
        ),
        emptySet(), "draws"
    )

    override fun toJson(writer: JsonWriter, value_: GameDrawsResponse?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("gameName")
        lotteryTagAdapter.toJson(writer, value_.lotteryTag)
        writer.name("draws")
        drawsAdapter.toJson(writer, value_.draws)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GameDrawsResponse {
        var lotteryTag: LotteryTag? = null
        var draws: List<DrawResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Error messages give both the property name lotteryTag and the JSON key
                    // gameName, because the two differ.
                    lotteryTag = lotteryTagAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lotteryTag", "gameName", reader)
                }
                1 -> {
                    draws = drawsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("draws", "draws", reader)
                }
                -1 -> {
                    // Unrecognized keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after the whole object has been read.
        return GameDrawsResponse(
            lotteryTag = lotteryTag ?: throw Util.missingProperty("lotteryTag", "gameName", reader),
            draws = draws ?: throw Util.missingProperty("draws", "draws", reader)
        )
    }

    /**
     * The capacity of 39 is 21 characters for the prefix, 17 for GameDrawsResponse and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
            .append("GameDrawsResponse").append(')')
    }
}
