/*
 * Converts PriceAndDuration to and from a JSON object keyed multiplier, duration and
 * showAsMultiplication. Reading matches keys against a fixed options table, fills nullable locals
 * and records in a bit mask whether showAsMultiplication appeared. That mask then chooses between
 * the plain constructor and a defaults constructor found by reflection and cached in a field
 * shared by every call. Writing emits all three keys in a fixed order.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceAndDurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceAndDuration>() {
  /**
   * selectName returns positions in this list, so its order must match the branches 0, 1 and 2 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("multiplier",
      "duration", "showAsMultiplication")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "multiplier")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
      "showAsMultiplication")

  /**
   * Volatile so a constructor cached on one thread is visible to others; concurrent first reads
   * may each look it up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<PriceAndDuration>? = null

  override fun fromJson(reader: JsonReader): PriceAndDuration {
    var multiplier: Int? = null
    var duration: Int? = null
    var showAsMultiplication: Boolean = false
    // Every bit starts set; bit 2 marks the third parameter, showAsMultiplication, and is cleared
    // only when that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, and a repeated known key
          // overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> multiplier = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("multiplier", "multiplier", reader)
        1 -> duration = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("duration", "duration", reader)
        2 -> {
          showAsMultiplication = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("showAsMultiplication", "showAsMultiplication", reader)
          // Clear the bit of the defaulted parameter once it was read
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"multiplier":2,"duration":7} keeps mask0 at -1, so the defaults constructor
    // receives -1 and supplies showAsMultiplication itself.
    if (mask0 == 0xfffffffb.toInt()) {
      return PriceAndDuration(
          multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
          showAsMultiplication = showAsMultiplication
      )
    } else {
      // A defaulted property was absent, so go through the synthetic defaults constructor
      val localConstructor: Constructor<PriceAndDuration> = this.constructorRef ?:
          PriceAndDuration::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
          duration ?: throw Util.missingProperty("duration", "duration", reader),
          showAsMultiplication,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PriceAndDuration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("multiplier")
    this.intAdapter.toJson(writer, value_.multiplier)
    writer.name("duration")
    this.intAdapter.toJson(writer, value_.duration)
    writer.name("showAsMultiplication")
    this.booleanAdapter.toJson(writer, value_.showAsMultiplication)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PriceAndDuration").append(')') }
}
