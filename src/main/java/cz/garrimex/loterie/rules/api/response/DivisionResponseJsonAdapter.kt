/*
 * Reads and writes a division as a JSON object with keys number, name and fixedAmount, handing
 * each value to an adapter taken from the Moshi instance at construction. fromJson accepts the
 * keys in any order and stores them in local nullable variables. It checks the required ones only
 * after endObject, once the whole object has been read. toJson always writes all three keys in a
 * fixed order.
 */
package cz.garrimex.loterie.rules.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.math.BigDecimal
import kotlin.collections.emptySet
import lottery.rules.DivisionName

class DivisionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DivisionResponse>() {

    /**
     * The index of each name here is the branch number in fromJson (0 number, 1 name, 2
     * fixedAmount), so reordering one means reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "name", "fixedAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

    private val divisionNameAdapter: JsonAdapter<DivisionName> =
        moshi.adapter(DivisionName::class.java, emptySet(), "name")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "fixedAmount")

    override fun toString(): String = "GeneratedJsonAdapter(DivisionResponse)"

    override fun fromJson(reader: JsonReader): DivisionResponse {
        var number: Int? = null
        var name: DivisionName? = null
        var fixedAmount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws at once, while an absent key is reported after
                // the loop as a missing property; a repeated key keeps its last value.
                0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                1 -> name = divisionNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> fixedAmount = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so
                    // {"number":1,"name":…,"extra":true} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DivisionResponse(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            fixedAmount = fixedAmount,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DivisionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("name")
        divisionNameAdapter.toJson(writer, value_.name)
        // JsonWriter drops this null pair unless serializeNulls is enabled.
        writer.name("fixedAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.fixedAmount)
        writer.endObject()
    }
}
