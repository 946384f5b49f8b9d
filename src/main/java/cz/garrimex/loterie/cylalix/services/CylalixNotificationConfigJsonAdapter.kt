/*
 * Reads and writes CylalixNotificationConfig for Moshi as a JSON object with a single "display"
 * key. fromJson walks the object's keys, keeps the last "display" value it sees and skips every
 * other key. It builds the config only after the object is closed. toJson writes the same single
 * key back.
 */
package cz.garrimex.loterie.cylalix.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CylalixNotificationConfigJsonAdapter(moshi: Moshi) :
  JsonAdapter<CylalixNotificationConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter<Boolean>(java.lang.Boolean.TYPE, emptySet(), "display")

  public override fun fromJson(reader: JsonReader): CylalixNotificationConfig {
    var display: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, and the error names both the property and its JSON key.
        // A repeated key simply overwrites the earlier value.
        0 -> display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is only detected after the whole object is consumed, so {} fails here with a
    // missing-property error.
    return CylalixNotificationConfig(
        display = display ?: throw Util.missingProperty("display", "display", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CylalixNotificationConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    booleanAdapter.toJson(writer, value.display)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CylalixNotificationConfig").append(')')
  }
}
