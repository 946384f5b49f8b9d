/*
 * Reads and writes DrawInfoResponseWrapper JSON for one concrete type argument. The payload is
 * handed to a Moshi adapter resolved for that type. The caller passes the type argument in types,
 * and init checks there is exactly one before the payload adapter is built from types[0]. fromJson
 * walks the object's keys, keeps the last "data" value it sees and skips every other key, then
 * throws if no "data" key appeared.
 */
package cz.garrimex.loterie.drawinfoapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DrawInfoResponseWrapperJsonAdapter<T>(
  moshi: com.squareup.moshi.Moshi,
  types: Array<java.lang.reflect.Type>
) : JsonAdapter<DrawInfoResponseWrapper<T>>() {
  init {
    // Init blocks and property initializers run in declaration order, so a wrong count fails here
    // with this message instead of as an index error at types[0] below.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
          "but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Typed as Any because T is only known as a runtime Type; fromJson casts the result back to T.
   */
  private val dataAdapter: JsonAdapter<Any> = moshi.adapter(types[0], emptySet(), "data")

  public override fun toJson(writer: JsonWriter, value_: DrawInfoResponseWrapper<T>?): Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): DrawInfoResponseWrapper<T> {
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The cast is unchecked because T is erased, so only the delegated adapter decides the
          // real type; a JSON null here throws at once.
          @Suppress("UNCHECKED_CAST")
          data = dataAdapter.fromJson(reader) as T? ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with data null only when no "data" key was present, since a present null value
    // already threw above.
    return DrawInfoResponseWrapper<T>(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DrawInfoResponseWrapper").append(')') }
}
