/*
 * Reads and writes ExponeaBannerRequest as a JSON object with one key, customer_ids, whose value
 * is a nested object. fromJson loops over the keys, skips unknown ones and hands the nested value
 * to the CustomerIds adapter that Moshi supplies. toJson writes the key and delegates the nested
 * object to that same adapter.
 */
package cz.garrimex.loterie.exponeabanner.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExponeaBannerRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExponeaBannerRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer_ids")

    /**
     * Nested reading and writing go through this adapter, so player_id rules apply inside
     * customer_ids.
     */
    private val customerIdsAdapter: JsonAdapter<CustomerIds> =
        moshi.adapter<CustomerIds>(CustomerIds::class.java, emptySet<Annotation>(), "customerIds")

    override fun fromJson(reader: JsonReader): ExponeaBannerRequest {
        var customerIds: CustomerIds? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for customer_ids fails here, while a missing key fails after the
                // loop.
                0 -> customerIds = this.customerIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "customerIds",
                    "customer_ids",
                    reader
                )
            }
        }
        reader.endObject()
        // A repeated customer_ids key keeps the last object read.
        if (customerIds == null) throw Util.missingProperty("customerIds", "customer_ids", reader)
        return ExponeaBannerRequest(customerIds)
    }

    override fun toJson(writer: JsonWriter, value_: ExponeaBannerRequest?) {
        // Null is refused; callers must use nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_ids")
        this.customerIdsAdapter.toJson(writer, value_.customerIds)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the result's length: 21 + 20 + 1 characters.
     */
    override fun toString(): String = StringBuilder(42).apply {
        append(
            "GeneratedJsonAdapter("
        ).append("ExponeaBannerRequest").append(')')
    }.toString()
}
