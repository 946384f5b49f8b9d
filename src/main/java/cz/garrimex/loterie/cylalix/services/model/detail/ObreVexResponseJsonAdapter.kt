/*
 * Reads and writes ObreVexResponse as a JSON object with a required "group" and an optional
 * "playerWinning". fromJson records in a bitmask whether playerWinning was seen. It uses the plain
 * constructor when it was, and the Kotlin default-arguments constructor when it was not. That
 * second constructor is looked up by reflection once and then cached.
 */
package cz.garrimex.loterie.cylalix.services.model.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateGroupResponse
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ObreVexResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ObreVexResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("group", "playerWinning")

  private val groupAdapter: JsonAdapter<SyndicateGroupResponse> =
      moshi.adapter(SyndicateGroupResponse::class.java, emptySet(), "group")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "playerWinning")

  @Volatile
  private var constructorRef: Constructor<ObreVexResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ObreVexResponse)"

  override fun fromJson(reader: JsonReader): ObreVexResponse {
    var group: SyndicateGroupResponse? = null
    var playerWinning: BigDecimal? = null
    // All bits set means every parameter still takes its default; bit 1 (value 2) stands for
    // playerWinning, the second parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> group = groupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group",
            reader)
        1 -> {
          playerWinning = nullableBigDecimalAdapter.fromJson(reader)
          // Clearing bit 1 gives -1 and 0xfffffffd = 0xfffffffd, so a present key marks
          // playerWinning as supplied, even when its value is a JSON null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only playerWinning has a default, so this value means every defaultable argument was given
    // and the ordinary constructor can be used.
    if (mask0 == 0xfffffffd.toInt()) {
      return ObreVexResponse(
          group = group ?: throw Util.missingProperty("group", "group", reader),
          playerWinning = playerWinning
      )
    } else {
      // Reached when playerWinning was absent and mask0 is still -1; the synthetic constructor
      // takes both values, the mask and a marker, and the set bit makes it use the declared null
      // default.
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?: ObreVexResponse::class.java.getDeclaredConstructor(SyndicateGroupResponse::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // group is still checked for presence before the reflective call, so a missing group
          // fails the same way on both paths.
          return constructorRef.newInstance(
              group ?: throw Util.missingProperty("group", "group", reader),
              playerWinning,
              mask0,
              null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ObreVexResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group")
    groupAdapter.toJson(writer, value_.group)
    // playerWinning is passed to the BigDecimal adapter even when it is null, so what a null
    // amount produces depends on that adapter and the writer's null settings.
    writer.name("playerWinning")
    nullableBigDecimalAdapter.toJson(writer, value_.playerWinning)
    writer.endObject()
  }
}
