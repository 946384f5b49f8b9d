/*
 * Converts one restriction entry between JSON and RestrictionResponse. Reading accepts ActionID
 * and ReasonID, but only the reason reaches the model: the action is parsed, checked for null and
 * then dropped. Writing therefore emits only ReasonID, so reading an entry and writing it back
 * loses ActionID.
 */
package cz.garrimex.lansaro.model.response.restrictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.lansaro.model.response.ReasonId
import restrictionaction.RestrictionActionId

internal class RestrictionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RestrictionResponse>() {
  /**
   * Index 0 is ActionID and index 1 is ReasonID, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ActionID", "ReasonID")

  /**
   * This adapter is typed non-null. A value that it fails to convert still makes the whole entry
   * fail, even though the result is not kept.
   */
  private val restrictionActionIdAdapter: JsonAdapter<RestrictionActionId> =
      moshi.adapter(RestrictionActionId::class.java, emptySet(), "actionId")

  private val nullableReasonIdAdapter: JsonAdapter<ReasonId?> = moshi.adapter(ReasonId::class.java,
      emptySet(), "reasonId")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RestrictionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RestrictionResponse {
    // No check after the loop requires ActionID, so an entry without that key still parses.
    var actionId: RestrictionActionId? = null
    var reasonId: ReasonId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null ActionID throws here; the model keeps only ReasonID, which may be absent or null.
        0 -> actionId = restrictionActionIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actionId", "ActionID", reader)
        1 -> reasonId = nullableReasonIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestrictionResponse(
        reasonId = reasonId,
    )
  }

  /**
   * The output object holds only ReasonID, because the model carries no action.
   */
  public override fun toJson(writer: JsonWriter, `value`: RestrictionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ReasonID")
    nullableReasonIdAdapter.toJson(writer, value.reasonId)
    writer.endObject()
  }
}
