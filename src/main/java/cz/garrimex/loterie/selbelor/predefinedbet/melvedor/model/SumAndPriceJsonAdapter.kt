/*
 * Converts SumAndPrice to and from a JSON object with the integer keys sum and multiplier.
 * fromJson collects each key into a nullable local, skipping any other name, and builds the value
 * only after the object closes; toJson writes both keys in the same order.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SumAndPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SumAndPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sum", "multiplier")

  /**
   * This one Int adapter reads and writes both sum and multiplier.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "sum")

  override fun fromJson(reader: JsonReader): SumAndPrice {
    var sum: Int? = null
    var multiplier: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A later duplicate of a key replaces the earlier value.
        0 -> sum = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sum", "sum", reader)
        1 -> multiplier = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("multiplier", "multiplier", reader)
      }
    }
    reader.endObject()
    // Both keys are required: {"sum":5} reaches this point with multiplier still null and throws
    // missingProperty for multiplier.
    return SumAndPrice(
        sum = sum ?: throw Util.missingProperty("sum", "sum", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SumAndPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sum")
    this.intAdapter.toJson(writer, value_.sum)
    writer.name("multiplier")
    this.intAdapter.toJson(writer, value_.multiplier)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SumAndPrice").append(')') }
}
