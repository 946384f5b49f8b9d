/*
 * Converts DrawSetResponse to and from a JSON object with four keys, using one Moshi adapter per
 * value type. fromJson reads keys in any order into nullable locals, skips unknown keys, and
 * builds the object after endObject. drawSetNumber and tips are required and throw on a null
 * result or a missing key, while specialNumber and kingNumber accept null or absence.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawSetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawSetResponse>() {
    /**
     * Positions 0 to 3 here are the indices matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
                "drawSetNumber",
                "specialNumber",
                "kingNumber",
                "tips")
    /**
     * Primitive int type, for the required drawSetNumber.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "drawSetNumber")
    /**
     * One boxed-Int adapter serves both specialNumber and kingNumber, which keeps them nullable.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "specialNumber")
    private val tipsAdapter: JsonAdapter<List<TipResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
                TipResponse::class.java), emptySet(), "tips")

    /**
     * A null DrawSetResponse throws; otherwise the keys are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: DrawSetResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drawSetNumber")
        intAdapter.toJson(writer, value.drawSetNumber)
        writer.name("specialNumber")
        nullableIntegerAdapter.toJson(writer, value.specialNumber)
        writer.name("kingNumber")
        nullableIntegerAdapter.toJson(writer, value.kingNumber)
        writer.name("tips")
        tipsAdapter.toJson(writer, value.tips)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DrawSetResponse {
        var drawSetNumber:Int? = null
        var specialNumber:Int? = null
        var kingNumber:Int? = null
        var tips:List<TipResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    drawSetNumber = this.intAdapter.fromJson(reader)
                    if (drawSetNumber == null) {
                        throw Util.unexpectedNull("drawSetNumber", "drawSetNumber", reader)
                    }
                }
                // No null check, unlike branch 0: both optional numbers may be null, and a missing
                // key leaves them null too.
                1 -> {
                    specialNumber = this.nullableIntegerAdapter.fromJson(reader)
                }
                2 -> {
                    kingNumber = this.nullableIntegerAdapter.fromJson(reader)
                }
                3 -> {
                    tips = this.tipsAdapter.fromJson(reader)
                    if (tips == null) {
                        throw Util.unexpectedNull("tips", "tips", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, {"drawSetNumber":2,"tips":[]} yields drawSetNumber 2, null special and king
        // numbers and an empty tips list; leaving out tips throws missingProperty here.
        val localResult:DrawSetResponse = DrawSetResponse(
                drawSetNumber = drawSetNumber ?: throw Util.missingProperty("drawSetNumber", "drawSetNumber", reader),
                specialNumber = specialNumber,
                kingNumber = kingNumber,
                tips = tips ?: throw Util.missingProperty("tips", "tips", reader))
            return localResult
    }

    override fun toString(): String {
        // 37 equals the length of GeneratedJsonAdapter(DrawSetResponse): 21 + 15 + 1.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("DrawSetResponse").append(')').toString()
    }
}
