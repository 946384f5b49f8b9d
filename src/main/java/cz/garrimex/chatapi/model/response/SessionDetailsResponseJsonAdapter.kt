/*
 * Converts SessionDetailsResponse to and from a JSON object with the keys "Activities" and
 * "Session", passing each value to the Moshi adapter for its type. fromJson keeps the known keys
 * and skips the others. "Session" must be present and non-null, while "Activities" may be null or
 * absent.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SessionDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Activities", "Session")

  private val nullableListOfActivityResponseAdapter: JsonAdapter<List<ActivityResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivityResponse::class.java),
      emptySet(), "activityResponses")

  private val sessionResponseAdapter: JsonAdapter<SessionResponse> =
      moshi.adapter(SessionResponse::class.java, emptySet(), "sessionResponse")

  /**
   * 44 = 21 for the prefix + 22 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SessionDetailsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SessionDetailsResponse {
    reader.beginObject()
    var activityResponses: List<ActivityResponse>? = null
    var sessionResponse: SessionResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: an explicit null and a missing key both leave the list
        // null, so the two cases cannot be told apart afterwards.
        0 -> activityResponses = nullableListOfActivityResponseAdapter.fromJson(reader)
        1 -> sessionResponse = sessionResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sessionResponse", "Session", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionDetailsResponse(
        activityResponses = activityResponses,
        sessionResponse = sessionResponse ?: throw Util.missingProperty("sessionResponse", "Session",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SessionDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Activities")
    // A null list is passed straight to the list adapter, so how it appears in the output is left
    // to that adapter and the writer.
    nullableListOfActivityResponseAdapter.toJson(writer, value_.activityResponses)
    writer.name("Session")
    // The session is written through its own adapter as a nested object under "Session".
    sessionResponseAdapter.toJson(writer, value_.sessionResponse)
    writer.endObject()
  }
}
