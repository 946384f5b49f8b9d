/*
 * Moshi adapter for ApiResponse with a required integer Code and an optional string Body. Reading
 * collects both fields in any order, skips unknown keys, and checks Code only after the object
 * closes. Writing emits Code and then Body.
 */
package cz.garrimex.apilogs.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiResponse>() {
  /**
   * Index 0 is Code and index 1 is Body, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "Body")

  private val codeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "code")

  private val bodyNullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "body")

  public override fun fromJson(reader: JsonReader): ApiResponse {
    var code: Int? = null
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Code is a non-null Int, so {"Code":null} throws here and a missing Code throws at
        // construction.
        0 -> code = codeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("code", "Code", reader)
        // Body may be null or absent, and either case leaves it null.
        1 -> body = bodyNullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because endObject runs first, a malformed object fails there before any missing Code is
    // reported.
    return ApiResponse(
        code = code ?: throw Util.missingProperty("code", "Code", reader),
        body = body
    )
  }

  /**
   * Null input throws; wrap the adapter with nullSafe() to write null responses.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("Body")
    bodyNullableStringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiResponse)"
}
