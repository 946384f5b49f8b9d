/*
 * Reads and writes MainGameStake as a JSON object with one decimal key, "stake", and leaves the
 * number itself to Moshi's BigDecimal adapter. fromJson is declared to return a non-null
 * MainGameStake, which holds because every path either builds one or throws.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class MainGameStakeJsonAdapter(moshi: Moshi) : JsonAdapter<MainGameStake>() {

  private val options: JsonReader.Options = JsonReader.Options.of("stake")

  private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "stake")

  override fun fromJson(reader: JsonReader): MainGameStake {
    var stake: BigDecimal? = null

    reader.beginObject()

    while (reader.hasNext()) {
      // selectName gives 0 for "stake" and -1 for any other key; a repeated "stake" overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> stake = decimalAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("stake", "stake", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    return MainGameStake(stake ?: throw Util.missingProperty("stake", "stake", reader))
  }

  /**
   * Null input throws here, so callers that need to write nulls must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, stake: MainGameStake?) {
    if (stake == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stake")
    decimalAdapter.toJson(writer, stake.stake)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("MainGameStake").append(')')
  }
}
