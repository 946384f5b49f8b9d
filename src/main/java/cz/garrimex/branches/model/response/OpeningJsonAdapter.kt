/*
 * Reads and writes Opening as a JSON object. The day goes through a DayOfWeek adapter, and all
 * four times share one LocalTime adapter, both taken from the Moshi instance. Only dayOfWeek is
 * enforced, both for nulls and for absence. The time fields are simply whatever the LocalTime
 * adapter returned, or null if their key never appeared. Writing emits all five keys and hands
 * null times to the LocalTime adapter as they are.
 */
package cz.garrimex.branches.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.DayOfWeek
import java.time.LocalTime

class OpeningJsonAdapter(
 moshi: Moshi
) : JsonAdapter<Opening>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek", "from",
      "lunchBreakFrom", "lunchBreakTo", "to")

  private val dayOfWeekAdapter: JsonAdapter<DayOfWeek> = moshi.adapter(DayOfWeek::class.java,
      emptySet(), "dayOfWeek")

  private val localTimeAdapter: JsonAdapter<LocalTime?> = moshi.adapter(LocalTime::class.java,
      emptySet(), "from")

  /**
   * The capacity of 29 is 21 characters of prefix, 7 of the type name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Opening").append(')') }

  override fun fromJson(reader: JsonReader): Opening {
    reader.beginObject()
    var dayOfWeek: DayOfWeek? = null
    var from: LocalTime? = null
    var lunchBreakFrom: LocalTime? = null
    var lunchBreakTo: LocalTime? = null
    var to: LocalTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dayOfWeek = dayOfWeekAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayOfWeek",
              "dayOfWeek", reader)
        }
        1 -> {
          // There is no null check here, so a JSON null and a missing key both leave the field
          // null and cannot be told apart afterwards.
          from = localTimeAdapter.fromJson(reader)
        }
        2 -> {
          lunchBreakFrom = localTimeAdapter.fromJson(reader)
        }
        3 -> {
          lunchBreakTo = localTimeAdapter.fromJson(reader)
        }
        4 -> {
          to = localTimeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only dayOfWeek can fail as missing; the four times are passed through unchecked.
    return Opening(
        dayOfWeek = dayOfWeek ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader),
        from = from,
        lunchBreakFrom = lunchBreakFrom,
        lunchBreakTo = lunchBreakTo,
        to = to
    )
  }

  override fun toJson(writer: JsonWriter, value_: Opening?) {
    if (value_ == null) {
      // As with the branch adapter, writing null requires wrapping this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayOfWeek")
    dayOfWeekAdapter.toJson(writer, value_.dayOfWeek)
    writer.name("from")
    localTimeAdapter.toJson(writer, value_.from)
    writer.name("lunchBreakFrom")
    localTimeAdapter.toJson(writer, value_.lunchBreakFrom)
    writer.name("lunchBreakTo")
    localTimeAdapter.toJson(writer, value_.lunchBreakTo)
    writer.name("to")
    localTimeAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
