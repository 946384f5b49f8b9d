/*
 * Converts ActivityListResponse to and from a JSON object with the single key "Activities". Each
 * list element goes through the List<ActivityResponse> adapter, which is looked up once from the
 * Moshi instance given at construction. fromJson keeps that key, skips any other and then builds
 * the result. toJson writes the same key back.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ActivityListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Activities")

  private val listOfActivityResponseAdapter: JsonAdapter<List<ActivityResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivityResponse::class.java),
      emptySet(), "activityResponseList")

  /**
   * Capacity 42 is the exact length: 21 characters for the prefix, 20 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ActivityListResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ActivityListResponse {
    reader.beginObject()
    var activityResponseList: List<ActivityResponse>? = null
    while (reader.hasNext()) {
      // selectName gives 0 for "Activities" and -1 for any other key. A repeated "Activities" key
      // overwrites the earlier list.
      when (reader.selectName(options)) {
        0 -> activityResponseList = listOfActivityResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activityResponseList", "Activities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "Activities" key fails here rather than yielding an empty list.
    return ActivityListResponse(
        activityResponseList = activityResponseList ?: throw
            Util.missingProperty("activityResponseList", "Activities", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivityListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Activities")
    listOfActivityResponseAdapter.toJson(writer, value_.activityResponseList)
    writer.endObject()
  }
}
