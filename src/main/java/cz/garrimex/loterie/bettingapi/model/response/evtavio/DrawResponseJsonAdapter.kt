/*
 * Converts DrawResponse to and from a JSON object with the keys drawTime, gameName, id and status.
 * Each field gets its own delegate adapter from the Moshi instance at construction, so that
 * instance must supply adapters for LocalDateTime, GameKind and DrawState. fromJson accepts the
 * keys in any order, skips unknown ones, and throws when any of the four is null or absent. toJson
 * writes them in declaration order.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.bets.model.DrawState
import app.bets.model.GameKind
import java.time.LocalDateTime

class DrawResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawResponse>() {
    /**
     * selectName returns a position in this list, and the when branches 0 to 3 in fromJson rely on
     * it; reordering one without the other maps values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drawTime", "gameName",
        "id", "status")

    private val drawTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "drawTime")
    private val gameNameAdapter: JsonAdapter<GameKind> =
        moshi.adapter(GameKind::class.java, emptySet(), "gameName")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val statusAdapter: JsonAdapter<DrawState> =
        moshi.adapter(DrawState::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): DrawResponse {
        var drawTime: LocalDateTime? = null
        var gameName: GameKind? = null
        var id: String? = null
        var status: DrawState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> drawTime = drawTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawTime", "drawTime", reader)
                1 -> gameName = gameNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameName", "gameName", reader)
                2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // selectName gives -1 for a key not in options, such as an extra "venue" key.
                    // Its name and its whole value, nested or not, are consumed, so the loop
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys can only be detected here, after the loop, because the locals start as null
        // and stay null when their key never appears.
        return DrawResponse(
            drawTime = drawTime ?: throw Util.missingProperty("drawTime", "drawTime", reader),
            gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drawTime")
        drawTimeAdapter.toJson(writer, value_.drawTime)
        writer.name("gameName")
        gameNameAdapter.toJson(writer, value_.gameName)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 34 = 21 characters of prefix + 12 of the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("DrawResponse").append(')') }
}
