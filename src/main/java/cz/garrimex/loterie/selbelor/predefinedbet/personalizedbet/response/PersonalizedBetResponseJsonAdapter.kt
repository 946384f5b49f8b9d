/*
 * Reads and writes PersonalizedBetResponse as a JSON object with the keys "lotteryLeft" and
 * "lotteryRight". fromJson loops over the object's names, parses each matching value with the
 * nested RandomLottery adapter and skips unknown keys. Both fields are checked only after the
 * object is closed. toJson always writes both keys, in the fixed order left then right.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.personalizedbet.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalizedBetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalizedBetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lotteryLeft", "lotteryRight")

    /**
     * A single adapter serves both fields because they share the RandomLottery type.
     */
    private val randomLotteryAdapter: JsonAdapter<RandomLottery> =
            moshi.adapter(RandomLottery::class.java, emptySet(), "lotteryLeft")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun fromJson(reader: JsonReader): PersonalizedBetResponse {
        var lotteryLeft: RandomLottery? = null
        var lotteryRight: RandomLottery? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "lotteryLeft", 1 for "lotteryRight" and -1 for any other
            // name. A repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for either lottery fails at once rather than at the end.
                    lotteryLeft = randomLotteryAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lotteryLeft", "lotteryLeft", reader)
                }
                1 -> {
                    lotteryRight = randomLotteryAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lotteryRight", "lotteryRight", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The left field is checked first, so when both keys are missing the reported property is
        // lotteryLeft.
        return PersonalizedBetResponse(
            lotteryLeft = lotteryLeft ?: throw Util.missingProperty("lotteryLeft", "lotteryLeft",
                    reader),
            lotteryRight = lotteryRight ?: throw Util.missingProperty("lotteryRight", "lotteryRight",
                    reader)
        )
    }

    /**
     * A null value is rejected before anything is written, so the output never holds a
     * half-written object.
     */
    override fun toJson(writer: JsonWriter, value: PersonalizedBetResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lotteryLeft")
        randomLotteryAdapter.toJson(writer, value.lotteryLeft)
        writer.name("lotteryRight")
        randomLotteryAdapter.toJson(writer, value.lotteryRight)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PersonalizedBetResponse").append(')')
    }
}
