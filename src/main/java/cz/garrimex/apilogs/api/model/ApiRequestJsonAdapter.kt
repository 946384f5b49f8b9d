/*
 * Moshi adapter for ApiRequest that maps the JSON keys Url, Method, Body and Headers to the
 * constructor fields. Url and Method are required, and both a JSON null and a missing key throw.
 * Body and Headers are optional strings that share one nullable String adapter. Reading accepts
 * keys in any order and skips unknown ones, while writing emits the keys in a fixed order.
 */
package cz.garrimex.apilogs.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import http.Method

public class ApiRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiRequest>() {
  /**
   * Positions 0 to 3 here match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Url", "Method", "Body",
      "Headers")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  private val methodAdapter: JsonAdapter<Method> = moshi.adapter<Method>(Method::class.java,
      emptySet(), "method")

  /**
   * A single String? adapter serves both Body and Headers because the two fields have the same
   * type.
   */
  private val bodyNullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "body")

  public override fun fromJson(reader: JsonReader): ApiRequest {
    var url: String? = null
    var method: Method? = null
    var body: String? = null
    var headers: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"Url":null} fails here with unexpectedNull, while leaving out Url fails
        // later with missingProperty.
        0 -> url = urlAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("url", "Url", reader)
        1 -> method = methodAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("method", "Method", reader)
        2 -> body = bodyNullableStringAdapter.fromJson(reader)
        // If Headers is absent, it stays null, just as an absent Body does.
        3 -> headers = bodyNullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments tie each local to its field, so a later reordering of ApiRequest's
    // parameters cannot swap url and method.
    return ApiRequest(
        url = url ?: throw Util.missingProperty("url", "Url", reader),
        method = method ?: throw Util.missingProperty("method", "Method", reader),
        body = body,
        headers = headers
    )
  }

  /**
   * Writing mirrors reading: the same adapters are used, so a value that is written can be read
   * back unchanged.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("Method")
    methodAdapter.toJson(writer, value_.method)
    writer.name("Body")
    bodyNullableStringAdapter.toJson(writer, value_.body)
    writer.name("Headers")
    bodyNullableStringAdapter.toJson(writer, value_.headers)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiRequest)"
}
