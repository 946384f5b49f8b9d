/*
 * Converts BranchResponse to and from a JSON object, one field at a time. Reading stores each
 * known key in a nullable local and skips unknown keys. The object is built only after the closing
 * brace, so each of the nine properties must appear with a non-null value. Writing emits all nine
 * keys in a fixed order, using per-type delegate adapters taken from the Moshi instance when the
 * adapter is built.
 */
package cz.garrimex.branches.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BranchResponseJsonAdapter(
 moshi: Moshi
) : JsonAdapter<BranchResponse>() {
  /**
   * The key order fixes the index that selectName returns, from 0 for city to 8 for terminal. The
   * when branches in fromJson must use the same numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "distance", "latitude",
      "longitude", "name", "posId", "street", "system", "terminal")

  /**
   * This one string adapter serves all four string properties: city, name, street and system.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  /**
   * This one adapter serves distance, latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "distance")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "posId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "terminal")

  /**
   * The capacity of 36 matches the result exactly: 21 characters of prefix, 14 of the type name
   * and 1 closing parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BranchResponse").append(')') }

  override fun fromJson(reader: JsonReader): BranchResponse {
    reader.beginObject()
    var city: String? = null
    var distance: Double? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var name: String? = null
    var posId: Long? = null
    var street: String? = null
    var system: String? = null
    var terminal: Int? = null
    // Keys may arrive in any order. If a key appears twice, the later value overwrites the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once rather than counting as an absent key.
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
              reader)
        }
        1 -> {
          distance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "distance", reader)
        }
        2 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
        }
        3 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        5 -> {
          posId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posId", "posId",
              reader)
        }
        6 -> {
          street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street",
              reader)
        }
        7 -> {
          system = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system", "system",
              reader)
        }
        8 -> {
          terminal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminal",
              "terminal", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and is reported as a missing property. This
    // check runs only after endObject, so the whole object has been consumed before any
    // missing-field error is thrown.
    return BranchResponse(
        city = city ?: throw Util.missingProperty("city", "city", reader),
        distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        posId = posId ?: throw Util.missingProperty("posId", "posId", reader),
        street = street ?: throw Util.missingProperty("street", "street", reader),
        system = system ?: throw Util.missingProperty("system", "system", reader),
        terminal = terminal ?: throw Util.missingProperty("terminal", "terminal", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BranchResponse?) {
    if (value_ == null) {
      // This adapter does not accept null on its own. Callers that need to write null must wrap it
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in declaration order, even though reading accepts the keys in any
    // order.
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("distance")
    doubleAdapter.toJson(writer, value_.distance)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("posId")
    longAdapter.toJson(writer, value_.posId)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("system")
    stringAdapter.toJson(writer, value_.system)
    writer.name("terminal")
    intAdapter.toJson(writer, value_.terminal)
    writer.endObject()
  }
}
