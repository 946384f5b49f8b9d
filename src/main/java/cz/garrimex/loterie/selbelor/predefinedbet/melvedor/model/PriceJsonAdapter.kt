/*
 * Converts Price to and from a JSON object holding a single integer multiplier. fromJson reads
 * keys until the object ends, ignoring any name other than multiplier, then builds Price, and
 * toJson writes that one key back.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Price>() {
  private val options: JsonReader.Options = JsonReader.Options.of("multiplier")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "multiplier")

  override fun fromJson(reader: JsonReader): Price {
    var multiplier: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unrecognized names and their values, including nested objects, are skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> multiplier = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("multiplier", "multiplier", reader)
      }
    }
    reader.endObject()
    // An absent multiplier throws missingProperty here, while an explicit JSON null has already
    // thrown unexpectedNull during reading.
    return Price(
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Price?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("multiplier")
    this.intAdapter.toJson(writer, value_.multiplier)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapter's type.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')') }
}
