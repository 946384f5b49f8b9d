/*
 * Converts SyndicateNotificationRequest to and from a JSON object for Moshi, mapping the Kotlin
 * property id to the JSON key "wagerId". fromJson collects both fields in any order and skips
 * unknown keys, then requires each field to be present. toJson writes "wagerId" and then
 * "drawDate". How the date-time is encoded depends on the LocalDateTime adapter that the given
 * Moshi instance supplies.
 */
package cz.garrimex.loterie.cylalix.services.model

import java.time.LocalDateTime
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SyndicateNotificationRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<SyndicateNotificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("wagerId", "drawDate")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * Moshi refuses to build adapters for java.* platform classes on its own, so the Moshi passed in
   * must have a LocalDateTime adapter registered or this lookup fails.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
    moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "drawDate")

  public override fun fromJson(reader: JsonReader): SyndicateNotificationRequest {
    var id: String? = null
    var drawDate: LocalDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The first argument names the Kotlin property and the second the JSON key, so errors
        // mention both id and wagerId.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "wagerId", reader)
        1 -> drawDate = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("drawDate", "drawDate", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws only after the object is fully read. For example, {"wagerId":"a"} fails
    // on drawDate.
    return SyndicateNotificationRequest(
        id = id ?: throw Util.missingProperty("id", "wagerId", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SyndicateNotificationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wagerId")
    stringAdapter.toJson(writer, value.id)
    writer.name("drawDate")
    localDateTimeAdapter.toJson(writer, value.drawDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SyndicateNotificationRequest").append(')')
  }
}
