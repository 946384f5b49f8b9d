/*
 * Converts a Jackpot to and from a JSON object whose only recognised key is "jackpot", and hands
 * the decimal value to a BigDecimal adapter obtained from Moshi. Reading walks every key, keeps
 * the last "jackpot" value it sees and skips any other key. It fails if that value is null or
 * absent.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class JackpotJsonAdapter(moshi: Moshi) : JsonAdapter<Jackpot>() {
  private val options: JsonReader.Options = JsonReader.Options.of("jackpot")

  private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "jackpot")

  override fun fromJson(reader: JsonReader): Jackpot? {
    var jackpot: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> jackpot = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "jackpot", "jackpot", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so a missing key fails once the whole object has
    // been consumed.
    return Jackpot(jackpot ?: throw Util.missingProperty("jackpot", "jackpot", reader))
  }

  override fun toJson(writer: JsonWriter, jackpot: Jackpot?) {
    if (jackpot == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jackpot")
    decimalAdapter.toJson(writer, jackpot.jackpot)
    writer.endObject()
  }

  /**
   * The capacity of 29 is the exact length of "GeneratedJsonAdapter(Jackpot)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Jackpot").append(')')
  }
}
