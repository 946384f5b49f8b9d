/*
 * Reads and writes IgtFieldErrorResponse JSON by hand, handing the code value to the ErrorCode
 * adapter from the given Moshi instance and skipping every other name.
 */
package cz.garrimex.loterie.bettingapi.errorhandling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IgtFieldErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IgtFieldErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val codeAdapter: JsonAdapter<ErrorCode> = moshi.adapter(ErrorCode::class.java,
      emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(IgtFieldErrorResponse)"

  override fun fromJson(reader: JsonReader): IgtFieldErrorResponse {
    var code: ErrorCode? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // code
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A body without a code name throws missingProperty here, after the whole object has been
    // consumed. A code given as JSON null already threw unexpectedNull inside the loop.
    return IgtFieldErrorResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IgtFieldErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)

    writer.endObject()
  }
}
