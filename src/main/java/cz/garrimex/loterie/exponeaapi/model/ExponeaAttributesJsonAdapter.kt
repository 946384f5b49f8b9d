/*
 * Converts ExponeaAttributes to and from a JSON object with one "results" array. Each element goes
 * to the list adapter that Moshi builds for ExponeaResults. fromJson ignores unknown keys and
 * rejects a null or missing results; toJson writes the list back under the same key.
 */
package cz.garrimex.loterie.exponeaapi.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExponeaAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ExponeaAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * The parameterized List<ExponeaResults> type makes Moshi pick its collection adapter. That
   * adapter looks up the element adapter, so each array entry is parsed as ExponeaResults.
   */
  private val listAdapter: JsonAdapter<List<ExponeaResults>> =
      moshi.adapter<List<ExponeaResults>>(Types.newParameterizedType(List::class.java,
      ExponeaResults::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): ExponeaAttributes {
    var results: List<ExponeaResults>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only a missing key throws here.
    return ExponeaAttributes(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ExponeaAttributes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ExponeaAttributes").append(')') }
}
