/*
 * Converts between JSON objects and HeatLevelResponse for Moshi. fromJson walks the object's names
 * and hands the "sets" array to a list adapter that Moshi resolves for StatisticsSet elements. It
 * builds the response only after the closing brace. toJson writes the same single key back.
 */
package cz.garrimex.loterie.ticketui.board.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HeatLevelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HeatLevelResponse>() {
  /**
   * Index 0 in selectName results maps to "sets", and unmatched names yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sets")

  private val listOfStatisticsSetAdapter: JsonAdapter<List<StatisticsSet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatisticsSet::class.java), emptySet(),
      "sets")

  override fun fromJson(reader: JsonReader): HeatLevelResponse {
    var sets: List<StatisticsSet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sets = listOfStatisticsSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sets",
            "sets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without "sets" fails here, while an explicit null fails earlier at index 0; an empty
    // array is accepted.
    return HeatLevelResponse(sets = sets ?: throw Util.missingProperty("sets", "sets", reader))
  }

  override fun toJson(writer: JsonWriter, value: HeatLevelResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sets")
    listOfStatisticsSetAdapter.toJson(writer, value.sets)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HeatLevelResponse").append(')')
    }
}
