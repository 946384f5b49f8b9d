/*
 * Converts a player-restrictions response between JSON and PlayerRestrictionsResponse using
 * Moshi's streaming reader and writer. Each key is matched by index against the options table, and
 * its value goes to a field adapter taken from the Moshi instance at construction. ErrorCode,
 * ErrorMessage and ErrorAdditionalInfo may be null or absent. PlayerRestrictions must be present
 * and non-null, or reading throws.
 */
package cz.garrimex.lansaro.model.response.restrictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

internal class PlayerRestrictionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerRestrictionsResponse>() {
  /**
   * The order of these names fixes the indices that selectName returns: ErrorCode 0, ErrorMessage
   * 1, PlayerRestrictions 2, ErrorAdditionalInfo 3. Reordering them means changing the when
   * branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ErrorCode", "ErrorMessage",
      "PlayerRestrictions", "ErrorAdditionalInfo")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  /**
   * The list adapter is built for the parameterized type List of RestrictionResponse, so each
   * element is read by the adapter Moshi supplies for RestrictionResponse.
   */
  private val listOfRestrictionResponseAdapter: JsonAdapter<List<RestrictionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RestrictionResponse::class.java),
      emptySet(), "restrictions")

  private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> =
      moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlayerRestrictionsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PlayerRestrictionsResponse {
    var errorCode: Int? = null
    var errorMessage: String? = null
    var restrictions: List<RestrictionResponse>? = null
    var errorAdditionalInfo: ErrorAdditionalInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each matched key overwrites its local variable, so if a key repeats, its last value wins.
      when (reader.selectName(options)) {
        0 -> errorCode = nullableIntAdapter.fromJson(reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        // An explicit null for PlayerRestrictions throws at once, naming both the property and the
        // JSON key; an empty array is accepted.
        2 -> restrictions = listOfRestrictionResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("restrictions", "PlayerRestrictions", reader)
        3 -> errorAdditionalInfo = nullableErrorAdditionalInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If PlayerRestrictions never appeared, restrictions is still null here, and missingProperty
    // throws after the whole object has been consumed.
    return PlayerRestrictionsResponse(
        errorCode = errorCode,
        errorMessage = errorMessage,
        restrictions = restrictions ?: throw Util.missingProperty("restrictions",
            "PlayerRestrictions", reader),
        errorAdditionalInfo = errorAdditionalInfo,
    )
  }

  /**
   * Keys are written in a fixed order, the same four names that fromJson accepts.
   */
  public override fun toJson(writer: JsonWriter, `value`: PlayerRestrictionsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ErrorCode")
    nullableIntAdapter.toJson(writer, value.errorCode)
    writer.name("ErrorMessage")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("PlayerRestrictions")
    listOfRestrictionResponseAdapter.toJson(writer, value.restrictions)
    writer.name("ErrorAdditionalInfo")
    nullableErrorAdditionalInfoAdapter.toJson(writer, value.errorAdditionalInfo)
    writer.endObject()
  }
}
