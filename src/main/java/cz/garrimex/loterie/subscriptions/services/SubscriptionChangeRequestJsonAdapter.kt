/*
 * Reads and writes SubscriptionChangeRequest as a JSON object with keys count, endTime, id and
 * name. fromJson clears one mask bit for each of count, endTime and name that it reads. When all
 * three were read, it calls the constructor directly. Otherwise it passes the mask to the
 * synthetic defaults constructor, looked up by reflection once and cached, so each absent field
 * takes its declared default. id has no bit and is null when absent; no key is required.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

public class SubscriptionChangeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionChangeRequest>() {
    /**
     * Key order fixes the selectName indices used by the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "endTime", "id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * endTime carries the LocalDateTimeInCzZone qualifier, so LocalDateAdapter writes it.
     */
    private val nullableLocalDateTimeAtLocalDateTimeInCzZoneAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, setOf(LocalDateTimeInCzZone()), "endTime")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SubscriptionChangeRequest>? = null

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SubscriptionChangeRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): SubscriptionChangeRequest {
        // Non-null placeholder: the defaults constructor takes a primitive int here, which
        // newInstance cannot fill from null. When count is absent, bit 0 stays set and the default
        // replaces this 0.
        var count: Int? = 0
        var endTime: LocalDateTime? = null
        var id: Long? = null
        var name: String? = null
        // Bits 0, 1 and 3 track count, endTime and name; id at position 2 never clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // count is an int, so a JSON null throws instead of being stored.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                        reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    endTime = nullableLocalDateTimeAtLocalDateTimeInCzZoneAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // id is read without touching the mask.
                2 -> id = nullableLongAdapter.fromJson(reader)
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading count, endTime and name gives -1 with bits 0, 1 and 3 cleared, which is
        // 0xfffffff4, so the direct call runs. Reading only count gives 0xfffffffe; bits 1 and 3
        // stay set, so endTime and name take their defaults.
        if (mask0 == 0xfffffff4.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SubscriptionChangeRequest(
                count = count as Int,
                endTime = endTime,
                id = id,
                name = name
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubscriptionChangeRequest> = this.constructorRef ?:
                SubscriptionChangeRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                LocalDateTime::class.java, Long::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The types mirror the primary constructor, with id's boxed Long since it is
                // nullable, and the Int mask and marker appended.
                this.constructorRef = it }
            return localConstructor.newInstance(
                count,
                endTime,
                id,
                name,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all four names in a fixed order, passing null values to their nullable adapters.
     */
    public override fun toJson(writer: JsonWriter, value_: SubscriptionChangeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("endTime")
        nullableLocalDateTimeAtLocalDateTimeInCzZoneAdapter.toJson(writer, value_.endTime)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
