/*
 * Reads and writes BranchInfoResponse as a JSON object with fifteen keys. Each field adapter is
 * fetched from Moshi once, at construction, and then reused. fromJson matches each key to an index
 * in options and stores its value in a nullable local, then builds the object. toJson writes the
 * keys back in the same fixed order. A JSON null value and an absent key both fail with an
 * exception that names the property.
 */
package cz.garrimex.branches.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BranchInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BranchInfoResponse>() {
  /**
   * This order defines the indexes that selectName returns: "city" is 0 and "zip" is 14.
   * Reordering these names requires renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "city", 
      "email", 
      "head", 
      "isNonStop", 
      "latitude", 
      "longitude", 
      "name", 
      "opening", 
      "phone", 
      "posId", 
      "services", 
      "street", 
      "system", 
      "terminal", 
      "zip"
  )

  /**
   * Shared by all seven String properties, so "city" here is only the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "head")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  /**
   * Built from a parameterized List<Opening> type so that Moshi resolves the element adapter for
   * Opening.
   */
  private val openingAdapter: JsonAdapter<List<Opening>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Opening::class.java), emptySet(),
      "opening")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "posId")

  /**
   * Same construction as openingAdapter, for List<Service>.
   */
  private val servicesAdapter: JsonAdapter<List<Service>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Service::class.java), emptySet(),
      "services")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "terminal")

  /**
   * Each local starts as null, meaning "not yet seen". A duplicate key simply overwrites the
   * earlier value.
   */
  override fun fromJson(reader: JsonReader): BranchInfoResponse {
    var city: String? = null
    var email: String? = null
    var head: Boolean? = null
    var isNonStop: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var name: String? = null
    var opening: List<Opening>? = null
    var phone: String? = null
    var posId: Long? = null
    var services: List<Service>? = null
    var street: String? = null
    var system: String? = null
    var terminal: Int? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matched name and returns its index in options. It returns -1 without
      // consuming an unknown name.
      when (reader.selectName(options)) {
        // A JSON null is rejected here by the elvis throw, so an explicit null and an absent key
        // produce different errors.
        0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> head = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head", "head",
            reader)
        3 -> isNonStop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNonStop",
            "isNonStop", reader)
        4 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        5 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        7 -> opening = openingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opening",
            "opening", reader)
        8 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        9 -> posId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posId", "posId",
            reader)
        10 -> services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
            "services", reader)
        11 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street",
            reader)
        12 -> system = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system", "system",
            reader)
        13 -> terminal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminal",
            "terminal", reader)
        14 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first because selectName left the unmatched name unread. skipValue
          // then discards the value, including a nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Absent keys can be detected only after the whole object has been
    // read.
    reader.endObject()
    // Any property still null here never appeared in the input, and the first such property in
    // declaration order is reported. For example, an object lacking both zip and city reports
    // city.
    return BranchInfoResponse(
        city = city ?: throw Util.missingProperty("city", "city", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        head = head ?: throw Util.missingProperty("head", "head", reader),
        isNonStop = isNonStop ?: throw Util.missingProperty("isNonStop", "isNonStop", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        opening = opening ?: throw Util.missingProperty("opening", "opening", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        posId = posId ?: throw Util.missingProperty("posId", "posId", reader),
        services = services ?: throw Util.missingProperty("services", "services", reader),
        street = street ?: throw Util.missingProperty("street", "street", reader),
        system = system ?: throw Util.missingProperty("system", "system", reader),
        terminal = terminal ?: throw Util.missingProperty("terminal", "terminal", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
    )
  }

  /**
   * Null is refused rather than written as JSON null. Callers that need to write null must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BranchInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all fifteen keys in the same order as options, each through the adapter that matches
    // its type.
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("head")
    booleanAdapter.toJson(writer, value_.head)
    writer.name("isNonStop")
    booleanAdapter.toJson(writer, value_.isNonStop)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("opening")
    openingAdapter.toJson(writer, value_.opening)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("posId")
    longAdapter.toJson(writer, value_.posId)
    writer.name("services")
    servicesAdapter.toJson(writer, value_.services)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("system")
    stringAdapter.toJson(writer, value_.system)
    writer.name("terminal")
    intAdapter.toJson(writer, value_.terminal)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.endObject()
  }

  /**
   * Returns the fixed label GeneratedJsonAdapter(BranchInfoResponse). The 40 is only the builder's
   * starting capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BranchInfoResponse").append(')')
    }
}
