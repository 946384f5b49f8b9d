/*
 * Converts DrawResponse to and from a JSON object with the keys drawNumber, drawDateTime, drawSets
 * and drawIndex, handing each value to a Moshi adapter built in the constructor. fromJson collects
 * values into nullable locals while walking the keys in any order, then builds the object once the
 * JSON object is closed. The first three keys are required: a null result from their adapter fails
 * at once, and a key that never appears fails after endObject. drawIndex simply stays null.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.bets.model.DrawSlot as DrawTime
import java.time.LocalDateTime

class DrawResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawResponse>() {
    /**
     * The index of each key in this list is what selectName returns and what the when branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "drawNumber",
        "drawDateTime",
        "drawSets",
        "drawIndex"
    )
    /**
     * Typed on the primitive long, for the non-nullable drawNumber.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "drawNumber"
    )
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java,
        emptySet(),
        "drawDateTime"
    )
    private val drawSetsAdapter: JsonAdapter<List<DrawSetResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            DrawSetResponse::class.java
        ),
        emptySet(),
        "drawSets"
    )
    private val nullableDrawIndexAdapter: JsonAdapter<DrawTime?> = moshi.adapter(
        DrawTime::class.java, setOf(), "drawIndex"
    )

    /**
     * A null DrawResponse is refused instead of being written as JSON null; the four keys are then
     * written in options order.
     */
    override fun toJson(writer: JsonWriter, value: DrawResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("drawNumber")
        this.longAdapter.toJson(
            writer,
            (value.drawNumber)
        )
        writer.name("drawDateTime")
        this.localDateTimeAdapter.toJson(
            writer,
            (value.drawDateTime)
        )
        writer.name("drawSets")
        this.drawSetsAdapter.toJson(
            writer,
            (value.drawSets)
        )
        writer.name("drawIndex")
        this.nullableDrawIndexAdapter.toJson(writer, value.drawIndex)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DrawResponse {
        var drawNumber: Long? = null
        var drawDateTime: LocalDateTime? = null
        var drawSets: List<DrawSetResponse>? = null

        var drawIndex: DrawTime? = null

        reader.beginObject()
        // Keys may come in any order; if a key repeats, its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    drawNumber = this.longAdapter.fromJson(reader)
                    // unexpectedNull names both the property and the JSON key, which are the same
                    // here.
                    if (drawNumber == null) {
                        throw Util.unexpectedNull(
                            "drawNumber",
                            "drawNumber",
                            reader
                        )
                    }
                }
                1 -> {
                    drawDateTime = this.localDateTimeAdapter.fromJson(reader)
                    if (drawDateTime == null) {
                        throw Util.unexpectedNull(
                            "drawDateTime",
                            "drawDateTime",
                            reader
                        )
                    }
                }
                2 -> {
                    drawSets = this.drawSetsAdapter.fromJson(reader)
                    if (drawSets == null) {
                        throw Util.unexpectedNull(
                            "drawSets",
                            "drawSets",
                            reader
                        )
                    }
                }
                // No null check here: drawIndex is nullable, so an explicit null and an absent key
                // both leave it null.
                3 -> {
                    drawIndex = this.nullableDrawIndexAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing required keys are only caught here, after the whole object is consumed. For
        // example, {"drawSets":[]} alone throws missingProperty for drawNumber, the first argument
        // checked.
        val result: DrawResponse = DrawResponse(
                drawNumber = drawNumber ?: throw Util.missingProperty(
                    "drawNumber", "drawNumber", reader
                ),
                drawDateTime =
                    drawDateTime
                        ?: throw Util.missingProperty(
                            "drawDateTime", "drawDateTime", reader
                        ),
                drawSets =
                    drawSets
                        ?: throw Util.missingProperty(
                            "drawSets", "drawSets", reader
                        ),
                drawIndex = drawIndex
            )

        return result
    }

    override fun toString(): String {
        // 34 is the length of GeneratedJsonAdapter(DrawResponse): 21 + 12 + 1.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("DrawResponse").append(')') .toString()
    }
}
