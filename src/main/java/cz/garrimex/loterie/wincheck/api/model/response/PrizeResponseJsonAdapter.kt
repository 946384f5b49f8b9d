/*
 * Converts PrizeResponse to and from JSON with Moshi. Three delegate adapters are fetched from the
 * Moshi instance at construction, and the single Int adapter serves divisionNumber, shareCount and
 * count alike. Reading collects the five fields into nullable locals while scanning keys,
 * rejecting explicit nulls at once and absent keys after the object ends. Writing emits all five
 * keys in declaration order.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrizeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrizeResponse>() {
  /**
   * Indices 0 to 4 follow this key order and must stay in step with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("divisionName", "divisionNumber",
      "shareCount", "count", "amount")

  private val divisionNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "divisionName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "divisionNumber")

  /**
   * Moshi has no BigDecimal adapter of its own, so this lookup needs one registered on the Moshi
   * instance passed in.
   */
  private val amountAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): PrizeResponse {
    var divisionName: String? = null
    var divisionNumber: Int? = null
    var shareCount: Int? = null
    var count: Int? = null
    var amount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          divisionName = divisionNameAdapter.fromJson(reader)
          // This null check catches an explicit JSON null, apart from the missing-key checks after
          // the loop.
          if (divisionName == null) {
            throw Util.unexpectedNull("divisionName", "divisionName", reader)
          }
        }
        1 -> {
          divisionNumber = intAdapter.fromJson(reader)
          if (divisionNumber == null) {
            throw Util.unexpectedNull("divisionNumber", "divisionNumber", reader)
          }
        }
        2 -> {
          shareCount = intAdapter.fromJson(reader)
          if (shareCount == null) {
            throw Util.unexpectedNull("shareCount", "shareCount", reader)
          }
        }
        3 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        4 -> {
          amount = amountAdapter.fromJson(reader)
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader on the next key, so extra keys pass
          // without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject; e.g. an object with only divisionName is fully read, then
    // fails here on divisionNumber, the first absent field checked.
    if (divisionName == null) {
      throw Util.missingProperty("divisionName", "divisionName", reader)
    }
    if (divisionNumber == null) {
      throw Util.missingProperty("divisionNumber", "divisionNumber", reader)
    }
    if (shareCount == null) {
      throw Util.missingProperty("shareCount", "shareCount", reader)
    }
    if (count == null) {
      throw Util.missingProperty("count", "count", reader)
    }
    if (amount == null) {
      throw Util.missingProperty("amount", "amount", reader)
    }
    // Every argument is non-null here, because each missing or null field has already thrown
    // above.
    return PrizeResponse(
        divisionName = divisionName,
        divisionNumber = divisionNumber,
        shareCount = shareCount,
        count = count,
        amount = amount
    )
  }

  override fun toJson(writer: JsonWriter, value: PrizeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("divisionName")
    divisionNameAdapter.toJson(writer, value.divisionName)
    writer.name("divisionNumber")
    intAdapter.toJson(writer, value.divisionNumber)
    writer.name("shareCount")
    intAdapter.toJson(writer, value.shareCount)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PrizeResponse").append(')')
  }
}
