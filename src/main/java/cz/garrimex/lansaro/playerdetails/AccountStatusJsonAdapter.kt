/*
 * Converts AccountStatus to and from a JSON object with one key, LimitedAccountTypeStatus. Reading
 * skips every other key, and writing emits only that key. Its value is handed to whatever adapter
 * Moshi supplies for LimitedAccountTypeStatus.
 */
package cz.garrimex.lansaro.playerdetails

import app.playerdetails.LimitedAccountTypeStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AccountStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("LimitedAccountTypeStatus")

  /**
   * The nullable type means that a JSON null and a missing key both give a null status, and
   * neither throws.
   */
  private val limitedAccountTypeStatusAdapter: JsonAdapter<LimitedAccountTypeStatus?> =
      moshi.adapter(LimitedAccountTypeStatus::class.java, emptySet(), "limitedAccountTypeStatus")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AccountStatus").append(')') }

  public override fun fromJson(reader: JsonReader): AccountStatus {
    var limitedAccountTypeStatus: LimitedAccountTypeStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the last value wins.
        0 -> limitedAccountTypeStatus = limitedAccountTypeStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountStatus(
        limitedAccountTypeStatus = limitedAccountTypeStatus,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AccountStatus?) {
    // A null AccountStatus is rejected here; only the nested status may be null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("LimitedAccountTypeStatus")
    limitedAccountTypeStatusAdapter.toJson(writer, value.limitedAccountTypeStatus)
    writer.endObject()
  }
}
