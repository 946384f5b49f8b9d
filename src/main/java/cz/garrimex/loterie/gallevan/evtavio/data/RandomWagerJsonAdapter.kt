/*
 * Reads and writes RandomWager as a JSON object with Moshi, handing each of its three keys to a
 * field adapter: a list of strings, a list of ChildWager and a RandomWagerConfiguration. The
 * configuration adapter is obtained through moshi.adapter, so nested objects go through whatever
 * adapter Moshi has registered for that class. fromJson fills locals and then builds the object,
 * and toJson writes the keys back in the order of options.
 */
package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RandomWagerJsonAdapter(moshi: Moshi) : JsonAdapter<RandomWager>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardBodyRows",
        "childWagers",
        "randomWager")
    /**
     * Built from a parameterized List<String> type so that Moshi picks a list adapter whose
     * elements are read as strings.
     */
    private val cardBodyRowsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "cardBodyRows")
    private val childWagersAdapter: JsonAdapter<List<ChildWager>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChildWager::class.java),
            emptySet(),
            "childWagers")
    private val randomWagerAdapter: JsonAdapter<RandomWagerConfiguration?> =
        moshi.adapter(RandomWagerConfiguration::class.java, emptySet(), "randomWager")

    override fun fromJson(reader: JsonReader): RandomWager {
        reader.beginObject()
        var cardBodyRows: List<String>? = null
        var childWagers: List<ChildWager>? = null
        var randomWager: RandomWagerConfiguration? = null
        while (reader.hasNext()) {
            // Index 0, 1 or 2 follows the order of options, and -1 means an unknown key whose name
            // and value are both skipped.
            when (reader.selectName(options)) {
                0 -> cardBodyRows = cardBodyRowsAdapter.fromJson(reader)
                1 -> childWagers = childWagersAdapter.fromJson(reader)
                2 -> randomWager = randomWagerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RandomWager(
            cardBodyRows = cardBodyRows,
            childWagers = childWagers,
            randomWager = randomWager
        )
    }

    /**
     * Throws on a null value rather than writing null, so writes of nullable values need
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RandomWager?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardBodyRows")
        cardBodyRowsAdapter.toJson(writer, value.cardBodyRows)
        writer.name("childWagers")
        childWagersAdapter.toJson(writer, value.childWagers)
        writer.name("randomWager")
        randomWagerAdapter.toJson(writer, value.randomWager)
        writer.endObject()
    }

    override fun toString(): String =
        buildString { append("GeneratedJsonAdapter(").append("RandomWager").append(')') }
}
