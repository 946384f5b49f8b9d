/*
 * Maps CustomerIds to and from a JSON object whose only key is "player_id", handing the value to
 * Moshi's String adapter. Reading skips unknown keys and fails if player_id is null or absent;
 * writing always emits the single key.
 */
package cz.garrimex.loterie.exponeaapi.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerIdsJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerIds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("player_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "playerId")

  override fun fromJson(reader: JsonReader): CustomerIds {
    var playerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here instead of being stored, because playerId is non-null.
        0 -> playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId",
            "player_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missingProperty check runs only after the whole object has been read, so the key can
    // appear anywhere.
    return CustomerIds(
        playerId = playerId ?: throw Util.missingProperty("playerId", "player_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomerIds?) {
    // Null objects are rejected; callers that need nullable output wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("player_id")
    stringAdapter.toJson(writer, value.playerId)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CustomerIds").append(')') }
}
