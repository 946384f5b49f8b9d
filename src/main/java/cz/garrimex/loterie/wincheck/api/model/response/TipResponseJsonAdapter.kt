/*
 * Converts TipResponse to and from JSON with Moshi, using a nullable Int adapter for both column
 * fields and list adapters for the nested number groups and the prizes. Reading stores each known
 * key's value as it appears; column and columnType may stay null, while matchingNumbers and prizes
 * must be present and non-null. Writing emits all four keys in one fixed order.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TipResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TipResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("column", "columnType",
      "matchingNumbers", "prizes")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null can come back as null; it
   * serves both column and columnType.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "column")

  /**
   * The nested type is List<List<Integer>>; e.g. [[1,2],[3]] decodes to two inner lists.
   */
  private val matchingNumbersAdapter: JsonAdapter<List<List<Int>>> =
      moshi.adapter<List<List<Int>>>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType)), emptySet(), "matchingNumbers")

  private val prizesAdapter: JsonAdapter<List<PrizeResponse>> =
      moshi.adapter<List<PrizeResponse>>(Types.newParameterizedType(List::class.java,
      PrizeResponse::class.java), emptySet(), "prizes")

  override fun fromJson(reader: JsonReader): TipResponse {
    var column: Int? = null
    var columnType: Int? = null
    var matchingNumbers: List<List<Int>>? = null
    var prizes: List<PrizeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here: an explicit null and a missing key both leave column null.
        0 -> column = integerAdapter.fromJson(reader)
        1 -> columnType = integerAdapter.fromJson(reader)
        2 -> {
          matchingNumbers = matchingNumbersAdapter.fromJson(reader)
          if (matchingNumbers == null) {
            throw Util.unexpectedNull("matchingNumbers", "matchingNumbers", reader)
          }
        }
        3 -> {
          prizes = prizesAdapter.fromJson(reader)
          if (prizes == null) {
            throw Util.unexpectedNull("prizes", "prizes", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the two list fields are checked after the object ends; e.g. an object with just
    // "prizes":[] fails here on matchingNumbers, while empty lists pass.
    if (matchingNumbers == null) {
      throw Util.missingProperty("matchingNumbers", "matchingNumbers", reader)
    }
    if (prizes == null) {
      throw Util.missingProperty("prizes", "prizes", reader)
    }
    return TipResponse(
        column = column,
        columnType = columnType,
        matchingNumbers = matchingNumbers,
        prizes = prizes
    )
  }

  override fun toJson(writer: JsonWriter, value: TipResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("column")
    // A null column is handed to the adapter rather than skipped.
    integerAdapter.toJson(writer, value.column)
    writer.name("columnType")
    integerAdapter.toJson(writer, value.columnType)
    writer.name("matchingNumbers")
    matchingNumbersAdapter.toJson(writer, value.matchingNumbers)
    writer.name("prizes")
    prizesAdapter.toJson(writer, value.prizes)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TipResponse").append(')')
  }
}
