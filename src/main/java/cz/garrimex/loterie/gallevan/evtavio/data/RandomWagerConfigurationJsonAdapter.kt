/*
 * Reads and writes RandomWagerConfiguration as a JSON object of fourteen keys with Moshi. Four
 * field adapters, one per value type, are built once in the constructor and reused for every
 * property of that type. fromJson keeps one local per key, fills it when the matching name is met,
 * then builds the object at the end. toJson writes the same fourteen keys in the order of options.
 */
package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.lottery.LotteryTag

class RandomWagerConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<RandomWagerConfiguration>() {
    /**
     * selectName returns the index of a key in this list, and branches 0 to 13 in fromJson depend
     * on that exact order, so a new key needs both an entry here and a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("columns", "combinedGame",
        "duration", "kingsGame", "lottery", "multiwagerName", "numbers", "parity", "price",
        "randomWagerID", "scale", "stake", "title", "withAddonGame")
    /**
     * The boxed Integer type makes Moshi's adapter accept JSON null and return null. A number that
     * is not an exact 32-bit whole number, such as 2.5, makes it throw. The same adapter serves
     * all eight Int fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "columns")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "combinedGame")
    private val lotteryTagAdapter: JsonAdapter<LotteryTag?> = moshi.adapter(LotteryTag::class.java,
        emptySet(), "lottery")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "multiwagerName")

    /**
     * Each field starts null and stays null if its key is absent, so an empty object {} gives a
     * configuration with all fourteen properties null. A repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): RandomWagerConfiguration {
        reader.beginObject()
        var columns: Int? = null
        var combinedGame: Boolean? = null
        var duration: Int? = null
        var kingsGame: Boolean? = null
        var lottery: LotteryTag? = null
        var multiwagerName: String? = null
        var numbers: Int? = null
        var parity: Int? = null
        var price: Int? = null
        var randomWagerID: Int? = null
        var scale: Int? = null
        var stake: Int? = null
        var title: String? = null
        var withAddonGame: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> columns = intAdapter.fromJson(reader)
                1 -> combinedGame = booleanAdapter.fromJson(reader)
                2 -> duration = intAdapter.fromJson(reader)
                3 -> kingsGame = booleanAdapter.fromJson(reader)
                4 -> lottery = lotteryTagAdapter.fromJson(reader)
                5 -> multiwagerName = stringAdapter.fromJson(reader)
                6 -> numbers = intAdapter.fromJson(reader)
                7 -> parity = intAdapter.fromJson(reader)
                8 -> price = intAdapter.fromJson(reader)
                9 -> randomWagerID = intAdapter.fromJson(reader)
                10 -> scale = intAdapter.fromJson(reader)
                11 -> stake = intAdapter.fromJson(reader)
                12 -> title = stringAdapter.fromJson(reader)
                13 -> withAddonGame = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RandomWagerConfiguration(
            columns = columns,
            combinedGame = combinedGame,
            duration = duration,
            kingsGame = kingsGame,
            lottery = lottery,
            multiwagerName = multiwagerName,
            numbers = numbers,
            parity = parity,
            price = price,
            randomWagerID = randomWagerID,
            scale = scale,
            stake = stake,
            title = title,
            withAddonGame = withAddonGame
        )
    }

    /**
     * All keys are written even for null properties, and whether they appear as null or are
     * dropped follows the writer's serializeNulls setting. A null value itself throws, so callers
     * that may pass null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RandomWagerConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("columns")
        intAdapter.toJson(writer, value.columns)
        writer.name("combinedGame")
        booleanAdapter.toJson(writer, value.combinedGame)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("kingsGame")
        booleanAdapter.toJson(writer, value.kingsGame)
        writer.name("lottery")
        lotteryTagAdapter.toJson(writer, value.lottery)
        writer.name("multiwagerName")
        stringAdapter.toJson(writer, value.multiwagerName)
        writer.name("numbers")
        intAdapter.toJson(writer, value.numbers)
        writer.name("parity")
        intAdapter.toJson(writer, value.parity)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("randomWagerID")
        intAdapter.toJson(writer, value.randomWagerID)
        writer.name("scale")
        intAdapter.toJson(writer, value.scale)
        writer.name("stake")
        intAdapter.toJson(writer, value.stake)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("withAddonGame")
        booleanAdapter.toJson(writer, value.withAddonGame)
        writer.endObject()
    }

    override fun toString(): String =
        buildString { append("GeneratedJsonAdapter(").append("RandomWagerConfiguration").append(')') }
}
