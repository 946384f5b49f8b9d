/*
 * Converts LogsRequest to and from a JSON object with Moshi. Each field goes through an adapter
 * obtained once from the Moshi instance when the object is built. Reading fills nullable locals in
 * whatever order the fields arrive, then checks the required ones after the object closes. Writing
 * emits all five fields in declaration order.
 */
package cz.garrimex.apilogs.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.apilogs.api.model.ApiLog
import cz.garrimex.apilogs.api.model.Reason

internal class LogsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("OsVersion", "AppVersion",
      "PlayerId", "Reason", "Logs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "osVersion")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "playerId")

  private val reasonAdapter: JsonAdapter<Reason> = moshi.adapter<Reason>(Reason::class.java,
      emptySet(), "reason")

  /**
   * The list adapter is requested with the parameterized type List<ApiLog>, so converting each
   * element is left to whatever adapter Moshi has for ApiLog.
   */
  private val listOfApiLogAdapter: JsonAdapter<List<ApiLog>> =
      moshi.adapter<List<ApiLog>>(Types.newParameterizedType(List::class.java, ApiLog::class.java),
      emptySet(), "logs")

  public override fun fromJson(reader: JsonReader): LogsRequest {
    var osVersion: String? = null
    var appVersion: String? = null
    var playerId: String? = null
    var reason: Reason? = null
    var logs: List<ApiLog>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once through unexpectedNull, which
        // names both the Kotlin property and the JSON name.
        0 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
            "OsVersion", reader)
        1 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "AppVersion", reader)
        // PlayerId is the only field that accepts null; a missing value and a null value both
        // leave playerId null.
        2 -> playerId = nullableStringAdapter.fromJson(reader)
        3 -> reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "Reason",
            reader)
        4 -> logs = listOfApiLogAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logs", "Logs",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.nextName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that are absent from the input fail here with missingProperty. For example,
    // an object with OsVersion, AppVersion and Reason but no Logs throws for logs, while a missing
    // PlayerId is accepted.
    return LogsRequest(
        osVersion = osVersion ?: throw Util.missingProperty("osVersion", "OsVersion", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "AppVersion", reader),
        playerId = playerId,
        reason = reason ?: throw Util.missingProperty("reason", "Reason", reader),
        logs = logs ?: throw Util.missingProperty("logs", "Logs", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers that need null output must
   * wrap the adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: LogsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OsVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("AppVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("PlayerId")
    nullableStringAdapter.toJson(writer, value_.playerId)
    writer.name("Reason")
    reasonAdapter.toJson(writer, value_.reason)
    writer.name("Logs")
    listOfApiLogAdapter.toJson(writer, value_.logs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LogsRequest").append(')') }
}
