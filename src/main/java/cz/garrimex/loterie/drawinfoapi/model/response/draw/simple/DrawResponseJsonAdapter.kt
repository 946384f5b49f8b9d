/*
 * Converts DrawResponse to and from a JSON object by hand. fromJson reads the keys into local
 * variables and builds the data class once the object closes, while toJson writes the five fields
 * in a fixed order. Only id and drawDate are mandatory. The two DrawSchedule fields share one
 * delegate adapter.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.simple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.draw.DrawSchedule
import java.time.LocalDateTime

internal class DrawResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrawResponse>() {

    /**
     * selectName returns the position of a key in this list, so this order must match branches 0
     * to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "drawDate", "drawIndex", "status", "betsOpen"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id"
    )
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java, emptySet(), "drawDate"
    )
    /**
     * Serves both drawIndex and status, since both are typed DrawSchedule?.
     */
    private val drawScheduleAdapter: JsonAdapter<DrawSchedule?> = moshi.adapter(
        DrawSchedule::class.java, emptySet(), "drawIndex"
    )

    /**
     * The boxed Boolean type is requested so the delegate can return null rather than a primitive.
     */
    private val betsOpenAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "betsOpen"
    )

    override fun fromJson(reader: JsonReader): DrawResponse {
        // The locals start as null so that a missing key can be detected after the loop. A
        // repeated key overwrites the earlier value.
        var id: Long? = null
        var drawDate: LocalDateTime? = null
        var drawIndex: DrawSchedule? = null
        var status: DrawSchedule? = null
        var betsOpen: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id is rejected here, while an absent id is caught
                    // only after endObject.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    drawDate = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("drawDate", "drawDate", reader)
                }
                2 -> {
                    drawIndex = drawScheduleAdapter.fromJson(reader)
                }
                3 -> {
                    status = drawScheduleAdapter.fromJson(reader)
                }
                4 -> {
                    betsOpen = betsOpenAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are skipped together with
                    // their values, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DrawResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
            drawIndex = drawIndex,
            status = status,
            betsOpen = betsOpen
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawResponse?) {
        // A null value is refused here; the message points callers to nullSafe() for nullable
        // values.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("drawDate")
        localDateTimeAdapter.toJson(writer, value_.drawDate)
        writer.name("drawIndex")
        drawScheduleAdapter.toJson(writer, value_.drawIndex)
        writer.name("status")
        drawScheduleAdapter.toJson(writer, value_.status)
        writer.name("betsOpen")
        betsOpenAdapter.toJson(writer, value_.betsOpen)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length of the result: 21 characters for the prefix, 12 for
     * DrawResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DrawResponse").append(')')
    }
}
