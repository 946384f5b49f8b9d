/*
 * Converts PushPayload to and from a JSON object with the keys "pushType" and "game", passing each
 * value to a Moshi adapter obtained at construction. Reading tolerates absent and unknown keys,
 * while writing requires a non-null payload.
 */
package cz.garrimex.loterie.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import app.messaging.MessageType as PushType
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Moshi JSON adapter for [PushPayload].
 */
class PushPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PushPayload>() {
    /**
     * Overridden [fromJson] reads missing data as nulls instead of throwing [JsonDataException].
     */
    override fun fromJson(reader: JsonReader): PushPayload {
        var pushType: PushType? = null
        var lotteryTag: LotteryTag? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name within options, so the cases 0 and 1 must
            // stay in the same order as the strings there.
            when (reader.selectName(options)) {
                0 -> {
                    pushType = pushTypeAdapter.fromJson(reader)
                }
                1 -> {
                    lotteryTag = lotteryTagAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so that the reader is left on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its field null; for example, an object with only "game"
        // yields a null pushType.
        return PushPayload(
                pushType,
                lotteryTag
        )

    }

    override fun toJson(writer: JsonWriter, value: PushPayload?) {
        if (value == null) {
            // A null payload is rejected here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushType")
        pushTypeAdapter.toJson(writer, value.pushType)
        writer.name("game")
        lotteryTagAdapter.toJson(writer, value.lotteryTag)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("PushPayload").append(')')
                .toString()
    }

    /**
     * These are the names as they appear in JSON; "game" fills the lotteryTag field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pushType", "game")

    private val pushTypeAdapter: JsonAdapter<PushType> =
            moshi.adapter(PushType::class.java, emptySet(), "pushType")

    private val lotteryTagAdapter: JsonAdapter<LotteryTag> =
            moshi.adapter(LotteryTag::class.java, emptySet(), "lotteryTag")
}
