/*
 * Converts PlayerDetailsResponse to and from JSON, reading only TempAccountStatus and skipping
 * other keys. It delegates the nested object to the AccountStatus adapter obtained from Moshi.
 * isVerified is neither read nor written, because the constructor derives it.
 */
package cz.garrimex.lansaro.playerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlayerDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerDetailsResponse>() {
  /**
   * A single name, so selectName returns 0 for TempAccountStatus and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TempAccountStatus")

  private val accountStatusAdapter: JsonAdapter<AccountStatus?> = moshi.adapter(AccountStatus::class.java,
      emptySet(), "accountStatus")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlayerDetailsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PlayerDetailsResponse {
    var accountStatus: AccountStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent TempAccountStatus leaves accountStatus null, and the resulting response
        // reports isVerified as false.
        0 -> accountStatus = accountStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlayerDetailsResponse(
        accountStatus = accountStatus,
    )
  }

  /**
   * Only TempAccountStatus is written, so the output has the same shape that fromJson reads.
   */
  public override fun toJson(writer: JsonWriter, `value`: PlayerDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TempAccountStatus")
    accountStatusAdapter.toJson(writer, value.accountStatus)
    writer.endObject()
  }
}
