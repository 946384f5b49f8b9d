/*
 * Moshi adapter that reads and writes ApiLog as a JSON object with the capitalized keys Timestamp,
 * Request, Response and Duration. Each field goes through an adapter taken from the Moshi instance
 * at construction, so Date, ApiRequest and ApiResponse use whatever adapters that instance holds.
 * Reading gathers values into nullable locals in any key order and builds ApiLog only after the
 * object closes, which is where missing required fields are detected. Writing emits the keys in a
 * fixed order.
 */
package cz.garrimex.apilogs.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class ApiLogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiLog>() {
  /**
   * The index of each key here is the branch number in fromJson: 0 Timestamp, 1 Request, 2
   * Response, 3 Duration.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Timestamp", "Request",
      "Response", "Duration")

  private val timestampAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
      emptySet(), "timestamp")

  private val requestAdapter: JsonAdapter<ApiRequest> = moshi.adapter<ApiRequest>(ApiRequest::class.java,
      emptySet(), "request")

  private val responseAdapter: JsonAdapter<ApiResponse?> =
      moshi.adapter<ApiResponse?>(ApiResponse::class.java, emptySet(), "response")

  private val durationAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "duration")

  /**
   * If a key appears more than once, each occurrence overwrites the local, so the last value wins.
   */
  public override fun fromJson(reader: JsonReader): ApiLog {
    var timestamp: Date? = null
    var request: ApiRequest? = null
    var response: ApiResponse? = null
    var duration: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once, before the rest of the object
        // is read.
        0 -> timestamp = timestampAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timestamp", "Timestamp", reader)
        1 -> request = requestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("request", "Request", reader)
        // Response is nullable, so an explicit null and an absent key both leave it null.
        2 -> response = responseAdapter.fromJson(reader)
        3 -> duration = durationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("duration", "Duration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared in the object throw missingProperty here, after
    // endObject has consumed the closing brace.
    return ApiLog(
        timestamp ?: throw Util.missingProperty("timestamp", "Timestamp", reader),
        request ?: throw Util.missingProperty("request", "Request", reader),
        response,
        duration ?: throw Util.missingProperty("duration", "Duration", reader)
    )
  }

  /**
   * A null ApiLog is rejected; a caller that needs null output must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ApiLog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Timestamp")
    timestampAdapter.toJson(writer, value_.timestamp)
    writer.name("Request")
    requestAdapter.toJson(writer, value_.request)
    writer.name("Response")
    responseAdapter.toJson(writer, value_.response)
    writer.name("Duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiLog)"
}
