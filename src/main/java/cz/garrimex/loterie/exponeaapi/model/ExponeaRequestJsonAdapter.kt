/*
 * Serializes ExponeaRequest as a JSON object with "customer_ids" and "attributes". The nested
 * object goes to the CustomerIds adapter and the array to a List<Attributes> adapter from the same
 * Moshi instance. Reading accepts the keys in any order and skips unknown ones. The request is
 * built only after endObject, so a missing key throws missingProperty. Writing always emits
 * customer_ids first, then attributes.
 */
package cz.garrimex.loterie.exponeaapi.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExponeaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExponeaRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customer_ids", "attributes")

  private val customerIdsAdapter: JsonAdapter<CustomerIds> =
      moshi.adapter<CustomerIds>(CustomerIds::class.java, emptySet(), "customerIds")

  private val attributesAdapter: JsonAdapter<List<Attributes>> =
      moshi.adapter<List<Attributes>>(Types.newParameterizedType(List::class.java,
      Attributes::class.java), emptySet(), "attributes")

  override fun fromJson(reader: JsonReader): ExponeaRequest {
    var customerIds: CustomerIds? = null
    var attributes: List<Attributes>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indexes 0 and 1 follow the order given to Options.of; reordering that list would change
        // which branch each key reaches.
        0 -> customerIds = customerIdsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customerIds", "customer_ids", reader)
        1 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
            "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExponeaRequest(
        customerIds = customerIds ?: throw Util.missingProperty("customerIds", "customer_ids",
            reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ExponeaRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each Attributes element is written by its own adapter, so its "type" key appears even when
    // left at the default.
    writer.beginObject()
    writer.name("customer_ids")
    customerIdsAdapter.toJson(writer, value.customerIds)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ExponeaRequest").append(')') }
}
