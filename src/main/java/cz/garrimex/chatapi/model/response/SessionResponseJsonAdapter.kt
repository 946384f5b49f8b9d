/*
 * Converts SessionResponse to and from a JSON object keyed ChatHash, Id and Status. Reading
 * matches each key by its index in options and hands the value to the adapter for its type. The
 * object is built only after the closing brace. Writing always emits the three keys in that fixed
 * order. The delegate adapters are fetched from Moshi once, at construction.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.chatapi.model.enums.ChatStatus

class SessionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionResponse>() {
  /**
   * The index order here fixes the when branches below: 0 is ChatHash, 1 is Id, 2 is Status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ChatHash", "Id", "Status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "hash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val chatStatusAdapter: JsonAdapter<ChatStatus> =
      moshi.adapter(ChatStatus::class.java, emptySet(), "status")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionResponse").append(')') }

  override fun fromJson(reader: JsonReader): SessionResponse {
    var hash: String? = null
    var id: Int? = null
    var status: ChatStatus? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options; an explicit JSON null for a known key
      // throws instead of being skipped.
      when (reader.selectName(options)) {
        0 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "ChatHash",
            reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        2 -> status = chatStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "Status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so construction throws naming both
    // property and JSON key; a repeated key keeps its last value.
    return SessionResponse(
        hash = hash ?: throw Util.missingProperty("hash", "ChatHash", reader),
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        status = status ?: throw Util.missingProperty("status", "Status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SessionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ChatHash")
    stringAdapter.toJson(writer, value.hash)
    writer.name("Id")
    intAdapter.toJson(writer, value.id)
    writer.name("Status")
    chatStatusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
