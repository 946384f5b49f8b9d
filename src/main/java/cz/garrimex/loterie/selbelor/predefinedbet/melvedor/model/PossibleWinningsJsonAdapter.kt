/*
 * Serialises PossibleWinnings as a JSON object with one key, "winnings", whose value is converted
 * by the adapter Moshi supplies for MaxWinType. The Kotlin property is maxWinType, so reading and
 * writing use the JSON name while error messages pass both names.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import model.MaxWinType

class PossibleWinningsJsonAdapter(moshi: Moshi) : JsonAdapter<PossibleWinnings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("winnings")

  /** maxWinType: MaxWinType */
  private val maxWinTypeAdapter: JsonAdapter<MaxWinType> = moshi.adapter(MaxWinType::class.java, emptySet(), "maxWinType")

  override fun fromJson(reader: JsonReader): PossibleWinnings? {
    var maxWinType: MaxWinType? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null "winnings" value fails immediately, reporting property maxWinType and JSON name
        // winnings.
        0 -> maxWinType = maxWinTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "maxWinType", "winnings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Reached only after the object closes; an object lacking "winnings" throws here rather than
    // returning null.
    return PossibleWinnings(maxWinType
      ?: throw Util.missingProperty("maxWinType", "winnings", reader))
  }

  override fun toJson(writer: JsonWriter, winnings: PossibleWinnings?) {
    if (winnings == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("winnings")
    maxWinTypeAdapter.toJson(writer, winnings.maxWinType)
    writer.endObject()
  }

  /**
   * 38 is the length of "GeneratedJsonAdapter(PossibleWinnings)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PossibleWinnings").append(')')
  }
}
