/*
 * Reads and writes BottomMenuConfig as a JSON object with the keys drarira and funPark, passing
 * each value to a Moshi adapter obtained once in the constructor. fromJson accepts the keys in any
 * order and stores them in nullable locals. It builds the config only after endObject, so a
 * missing key throws missingProperty and an explicit null throws unexpectedNull. toJson writes
 * both keys in a fixed order and rejects a null config.
 */
package cz.garrimex.loterie.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import my.FunParkState

public class BottomMenuConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BottomMenuConfig>() {
  /**
   * Index order must match the when branches: 0 is drarira, 1 is funPark.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drarira", "funPark")

  private val showDrariraAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "showDrarira")

  private val funParkStateAdapter: JsonAdapter<FunParkState> =
      moshi.adapter(FunParkState::class.java, emptySet(), "funParkState")

  public override fun fromJson(reader: JsonReader): BottomMenuConfig {
    var showDrarira: Boolean? = null
    var funParkState: FunParkState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matched index in options, or -1 for any other name; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> showDrarira = showDrariraAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("showDrarira", "drarira", reader)
        1 -> funParkState = funParkStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("funParkState", "funPark", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run only here, so for example {"drarira":true} is read fully and then fails
    // on funPark.
    return BottomMenuConfig(
        showDrarira = showDrarira ?: throw Util.missingProperty("showDrarira", "drarira",
            reader),
        funParkState = funParkState ?: throw Util.missingProperty("funParkState", "funPark",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BottomMenuConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drarira")
    showDrariraAdapter.toJson(writer, value_.showDrarira)
    writer.name("funPark")
    funParkStateAdapter.toJson(writer, value_.funParkState)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BottomMenuConfig").append(')')
    }
}
