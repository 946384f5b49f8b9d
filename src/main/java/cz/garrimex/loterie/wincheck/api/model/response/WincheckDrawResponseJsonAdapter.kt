/*
 * Reads and writes WincheckDrawResponse as a JSON object with the keys "gameName", "id", "status"
 * and "results". fromJson collects each known key into a nullable local, using one Moshi adapter
 * per field type, and skips unknown keys. After the object closes it builds the response, throwing
 * a JsonDataException if any of the three required fields never appeared. A JSON null for a
 * required field fails at once with an unexpected-null error, whereas "results" accepts both null
 * and absence. toJson writes all four keys in a fixed order, emitting "results" even when the list
 * is null.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import draw.DrawStatus
import game.GameName
import com.squareup.moshi.internal.Util as JsonUtil

class WincheckDrawResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WincheckDrawResponse>() {
    /**
     * selectName returns the position in this list, so 0 is gameName, 1 is id, 2 is status and 3
     * is results, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("gameName", "id", "status", "results")

    private val gameNameAdapter: JsonAdapter<GameName> =
        moshi.adapter(GameName::class.java, emptySet(), "gameName")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val drawStatusAdapter: JsonAdapter<DrawStatus> =
        moshi.adapter(DrawStatus::class.java, emptySet(), "status")

    private val nullableListOfNullableDrawResultAdapter:
        JsonAdapter<List<DrawResult?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DrawResult::class.java,
            ),
            emptySet(),
            "results",
        )

    override fun fromJson(reader: JsonReader): WincheckDrawResponse {
        // Null here means "not seen yet". Keys may arrive in any order, and a repeated key keeps
        // its last value.
        var gameName: GameName? = null
        var id: String? = null
        var status: DrawStatus? = null
        var results: List<DrawResult?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameName =
                        gameNameAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("gameName", "gameName", reader)
                }

                1 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                }

                2 -> {
                    status =
                        drawStatusAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                }

                3 -> {
                    // Unlike the branches above, a null from this adapter is stored as is, because
                    // results is nullable in the model.
                    results = nullableListOfNullableDrawResultAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in argument order, so if both gameName and id are
        // absent, the error reports gameName.
        return WincheckDrawResponse(
            gameName = gameName ?: throw JsonUtil.missingProperty("gameName", "gameName", reader),
            id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
            status = status ?: throw JsonUtil.missingProperty("status", "status", reader),
            results = results,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WincheckDrawResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameName")
        gameNameAdapter.toJson(writer, value.gameName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        drawStatusAdapter.toJson(writer, value.status)
        writer.name("results")
        nullableListOfNullableDrawResultAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("WincheckDrawResponse").append(')')
        }
}
