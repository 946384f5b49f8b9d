/*
 * Reads and writes LotteryPushPayload as a JSON object with the keys pushType and game, handing
 * each value to an adapter for its type that is taken from the Moshi instance at construction.
 * Reading accepts the keys in any order, skips unknown ones and leaves missing ones null; writing
 * always emits both keys.
 */
package cz.garrimex.loterie.services

import app.messaging.MessageType
import cz.garrimex.loterie.lottery.LotteryTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LotteryPushPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryPushPayload>() {
  /**
   * Index order matters: selectName returns 0 for pushType and 1 for game, which matches the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pushType", "game")

  private val pushTypeAdapter: JsonAdapter<MessageType?> = moshi.adapter(MessageType::class.java,
      emptySet(), "pushType")

  private val lotteryTagAdapter: JsonAdapter<LotteryTag?> = moshi.adapter(LotteryTag::class.java,
      emptySet(), "lotteryTag")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LotteryPushPayload").append(')')
    }

  override fun fromJson(reader: JsonReader): LotteryPushPayload {
    var pushType: MessageType? = null
    var lotteryTag: LotteryTag? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pushType = pushTypeAdapter.fromJson(reader)
        1 -> lotteryTag = lotteryTagAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required, so an empty object yields a payload with both fields null.
    return LotteryPushPayload(
        pushType = pushType,
        lotteryTag = lotteryTag
    )
  }

  override fun toJson(writer: JsonWriter, value_: LotteryPushPayload?) {
    // A null payload is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushType")
    pushTypeAdapter.toJson(writer, value_.pushType)
    writer.name("game")
    lotteryTagAdapter.toJson(writer, value_.lotteryTag)
    writer.endObject()
  }
}
