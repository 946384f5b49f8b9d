/*
 * Serializes WrappedActivityRequest as an object whose only known key, Activity, is delegated to
 * the ActivityRequest adapter obtained from Moshi. Other keys are skipped when reading.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WrappedActivityRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WrappedActivityRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Activity")

  /**
   * Because this adapter is resolved through Moshi, the nested object goes through whatever
   * adapter Moshi holds for ActivityRequest.
   */
  private val activityAdapter: JsonAdapter<ActivityRequest> =
      moshi.adapter(ActivityRequest::class.java, emptySet(), "activity")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WrappedActivityRequest").append(')') }

  override fun fromJson(reader: JsonReader): WrappedActivityRequest {
    var activity: ActivityRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Activity is required: a JSON null throws unexpectedNull here, and an absent key throws
        // missingProperty after the object ends.
        0 -> activity = activityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity",
            "Activity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WrappedActivityRequest(
        activity = activity ?: throw Util.missingProperty("activity", "Activity", reader)
    )
  }

  /**
   * A null wrapper throws instead of being written as JSON null; the nested activity is written by
   * activityAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: WrappedActivityRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Activity")
    activityAdapter.toJson(writer, value_.activity)
    writer.endObject()
  }
}
