/*
 * Reads and writes RandomLottery as a JSON object with the keys "cardBodyRows" and "randomWager".
 * Unlike the other response adapters, fromJson checks for neither nulls nor missing keys. An
 * absent key or a JSON null leaves its field null, so {} parses to a RandomLottery with both
 * fields null. Unknown keys are skipped. toJson always writes both keys and passes any nulls on to
 * the nested adapters.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.personalizedbet.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RandomLotteryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RandomLottery>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardBodyRows", "randomWager")

    /**
     * newParameterizedType builds the List<String> type, so Moshi parses each element as a string
     * rather than as an untyped value.
     */
    private val cardBodyRowsAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "cardBodyRows")

    private val randomWagerAdapter: JsonAdapter<RandomWager?> =
            moshi.adapter(RandomWager::class.java, emptySet(), "randomWager")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun fromJson(reader: JsonReader): RandomLottery {
        var cardBodyRows: List<String>? = null
        var randomWager: RandomWager? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The result is stored without a null check, because cardBodyRows is nullable
                    // in the model.
                    cardBodyRows = cardBodyRowsAdapter.fromJson(reader)
                }
                1 -> {
                    // If "randomWager" appears twice, the later value wins.
                    randomWager = randomWagerAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RandomLottery(
            cardBodyRows = cardBodyRows,
            randomWager = randomWager
        )
    }

    override fun toJson(writer: JsonWriter, value: RandomLottery?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardBodyRows")
        cardBodyRowsAdapter.toJson(writer, value.cardBodyRows)
        writer.name("randomWager")
        randomWagerAdapter.toJson(writer, value.randomWager)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RandomLottery").append(')')
    }
}
