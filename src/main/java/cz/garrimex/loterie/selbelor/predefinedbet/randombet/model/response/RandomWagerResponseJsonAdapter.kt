/*
 * Converts a RandomWagerResponse to and from a JSON object with Moshi, one adapter per value type,
 * all taken from the Moshi instance given to the constructor. Reading matches each key against a
 * fixed name table, fills a local per field and builds the response once the object closes. Text,
 * lottery and columns are required; the other five fields may be absent or null. Writing emits all
 * eight keys in a fixed order, and the drawPattern property travels under the JSON key "drawName"
 * in both directions.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.randombet.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.lottery.LotteryTag
import draw.DrawPattern
import java.math.BigDecimal

class RandomWagerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RandomWagerResponse>() {

    /**
     * The position of each name here is the index selectName returns, so the branch numbers in
     * fromJson must be renumbered if this list is reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "text",
            "lottery",
            "columns",
            "withAddonGame",
            "kingsGame",
            "numbers",
            "stake",
            "drawName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    private val lotteryTagAdapter: JsonAdapter<LotteryTag> = moshi.adapter(LotteryTag::class.java,
            emptySet(), "lottery")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "columns")

    /**
     * One adapter serves both withAddonGame and kingsGame because they share the nullable Boolean
     * type.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "withAddonGame")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "numbers")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
            BigDecimal::class.java, emptySet(), "stake")

    /**
     * Although labelled "drawPattern", this adapter reads and writes the value found under the
     * "drawName" key.
     */
    private val nullableDrawPatternAdapter: JsonAdapter<DrawPattern?> = moshi.adapter(DrawPattern::class.java,
            emptySet(), "drawPattern")

    override fun fromJson(reader: JsonReader): RandomWagerResponse {
        // Every field starts as null so that after the loop a null marks a key that never
        // appeared.
        var columns: Int? = null
        var text: String? = null
        var lottery: LotteryTag? = null
        var withAddonGame: Boolean? = null
        var kingsGame: Boolean? = null
        var numbers: Int? = null
        var stake: BigDecimal? = null
        var drawName: DrawPattern? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once, while a key
                    // that is absent altogether is caught after the loop.
                    text = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    lottery = lotteryTagAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("lottery", "lottery", reader)
                }
                2 -> {
                    columns = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("columns", "columns", reader)
                }
                3 -> {
                    // Optional fields keep an explicit null as null; if a key repeats, the last
                    // value read wins.
                    withAddonGame = booleanAdapter.fromJson(reader)
                }
                4 -> {
                    kingsGame = booleanAdapter.fromJson(reader)
                }
                5 -> {
                    numbers = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    stake = nullableBigDecimalAdapter.fromJson(reader)
                }
                7 -> {
                    drawName = nullableDrawPatternAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields in the payload do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null at this point were never sent, so each one raises a
        // missing-property error.
        return RandomWagerResponse(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
                columns = columns ?: throw Util.missingProperty("columns", "columns", reader),
                withAddonGame = withAddonGame,
                kingsGame = kingsGame,
                numbers = numbers,
                stake = stake,
                drawPattern = drawName)
    }

    /**
     * A null response is rejected; writing a null value needs this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, response: RandomWagerResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, response.text)
        writer.name("lottery")
        lotteryTagAdapter.toJson(writer, response.lottery)
        writer.name("columns")
        intAdapter.toJson(writer, response.columns)
        writer.name("withAddonGame")
        // Null optional values are still handed to their adapters, so whether they appear as JSON
        // null depends on those adapters and the writer.
        booleanAdapter.toJson(writer, response.withAddonGame)
        writer.name("kingsGame")
        booleanAdapter.toJson(writer, response.kingsGame)
        writer.name("numbers")
        nullableIntAdapter.toJson(writer, response.numbers)
        writer.name("stake")
        nullableBigDecimalAdapter.toJson(writer, response.stake)
        writer.name("drawName")
        nullableDrawPatternAdapter.toJson(writer, response.drawPattern)
        writer.endObject()
    }

    /**
     * Only a label for logs and debugging; it plays no part in conversion.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RandomWagerResponse)"
    }
}
