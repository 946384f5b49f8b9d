/*
 * Reads and writes Attributes as a JSON object with the keys "type" and "id", using one String
 * adapter for both values. fromJson collects the fields in any order and records whether "type"
 * was present. It then calls either the plain constructor or, when "type" was absent, the Kotlin
 * defaults constructor through reflection. toJson always writes both keys.
 */
package cz.garrimex.loterie.exponeaapi.model

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<Attributes>? = null

  override fun fromJson(reader: JsonReader): Attributes {
    // A set bit means "use the default value". Starting at -1, every bit is set; reading "type"
    // clears bit 0, since -1 and -2 gives -2.
    var constructorMask = -1
    var type: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          constructorMask =  constructorMask and -2
        }
        // id has no default, so a JSON null throws here, and a missing key throws later when the
        // object is built.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means "type" was supplied, so the ordinary constructor is enough. Any other mask means
    // "type" still needs its default, so the mask and a null marker are passed to the defaults
    // constructor.
    when (constructorMask) {
      -2 -> {
        return Attributes(
            type = type as String,
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
      }
      else -> {
        // The parameters are both Strings, then the Int mask, then the marker type; the lookup
        // fails if they do not match the constructor Kotlin emits.
        val localConstructor = constructorRef ?:
            Attributes::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
        return localConstructor.newInstance(
        type,
        id ?: throw Util.missingProperty("id", "id", reader),
        constructorMask,
        null
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: Attributes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Attributes").append(')') }
}
