/*
 * Reads and writes ActivityRequest as a JSON object with Message and Type keys. fromJson collects
 * both values and uses a bit mask to record whether Type was seen. When Type was seen it calls the
 * primary constructor; when Type is absent it reflectively calls the default-arguments constructor
 * so the class default applies. toJson always writes both keys.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.chatapi.model.enums.ActivityType
import java.lang.reflect.Constructor

class ActivityRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivityRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Message", "Type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val typeAdapter: JsonAdapter<ActivityType> =
      moshi.adapter(ActivityType::class.java, emptySet(), "type")

  /**
   * Caches the default-arguments constructor after its first lookup; concurrent first calls may
   * each look it up and store it.
   */
  @Volatile
  private var constructor: Constructor<ActivityRequest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ActivityRequest").append(')') }

  override fun fromJson(reader: JsonReader): ActivityRequest {
    var message: String? = null
    var type: ActivityType? = null
    // All bits set means every defaulted parameter still takes its default; bit 1 (value 2) stands
    // for type, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "Message", reader)
        }
        1 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
          // The bit is cleared only after a non-null type has been stored, which is what makes the
          // later type!! hold.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with Type present, mask0 becomes -1 and ~2, i.e. -3, which equals 0x2.inv(), so
    // both values go straight to the constructor. With Type absent, mask0 stays -1.
    if (mask0 == 0x00000002.inv()) {
      return ActivityRequest(
        message = message ?: throw Util.missingProperty("message", "Message", reader),
        type = type!!
      )
    } else {
      // Kotlin's extra constructor for default arguments takes an int mask that marks which
      // parameters use their defaults. Passing bit 1 set together with a null type makes it
      // substitute ActivityType.MESSAGE.
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructor ?:
          ActivityRequest::class.java.getDeclaredConstructor(String::class.java,
              ActivityType::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructor = it }
      return localConstructor.newInstance(
        message ?: throw Util.missingProperty("message", "Message", reader), type, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActivityRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("Type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
