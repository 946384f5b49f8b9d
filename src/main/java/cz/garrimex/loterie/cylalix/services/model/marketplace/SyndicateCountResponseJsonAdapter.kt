/*
 * Converts SyndicateCountResponse to and from a JSON object with one required integer "count".
 * Reading skips unknown keys and fails on a null or missing count. Writing emits just that key.
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyndicateCountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyndicateCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  /**
   * The primitive int type is requested, so parsing the number itself, for example a fractional or
   * non-numeric value, is left to the adapter Moshi has for plain int values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  override fun toString(): String = "GeneratedJsonAdapter(SyndicateCountResponse)"

  override fun fromJson(reader: JsonReader): SyndicateCountResponse {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later "count" key overwrites an earlier one, and an explicit JSON null stops parsing
        // here.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with count still null and fails as a missing property.
    return SyndicateCountResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyndicateCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    // Zero and negative counts are written as they are, with no range check.
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
