/*
 * Reads and writes CreateSubscriptionRequest as a JSON object with keys id, template, endTime,
 * directDebit and name, using one adapter per field obtained from Moshi. fromJson collects the
 * fields and records in a bit mask whether endTime appeared. It then calls the constructor
 * directly, or, when endTime was absent, calls the synthetic defaults constructor through
 * reflection; that constructor is looked up once and cached. id, template and directDebit must be
 * present and non-null, while endTime and name may be null.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

public class CreateSubscriptionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateSubscriptionRequest>() {
    /**
     * The key order fixes the indices selectName returns in fromJson, from 0 for id to 4 for name;
     * reordering keys means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "template", "endTime",
        "directDebit", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val templateRequestAdapter: JsonAdapter<TemplateRequest> =
        moshi.adapter(TemplateRequest::class.java, emptySet(), "template")

    /**
     * endTime carries the LocalDateTimeInCzZone qualifier, so LocalDateAdapter writes it.
     */
    private val nullableLocalDateTimeAtLocalDateTimeInCzZoneAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, setOf(LocalDateTimeInCzZone()), "endTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "directDebit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Holds the reflective defaults constructor after the first fromJson that needs it; being
     * volatile, a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CreateSubscriptionRequest>? = null

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreateSubscriptionRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): CreateSubscriptionRequest {
        var id: Long? = null
        var template: TemplateRequest? = null
        var endTime: LocalDateTime? = null
        var directDebit: Boolean? = null
        var name: String? = null
        // All bits set means every defaulted parameter still takes its default; reading endTime
        // clears bit 2, its position in the constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws here via unexpectedNull; an absent field
                // is caught after the loop via missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> template = templateRequestAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("template", "template", reader)
                2 -> {
                    // The bit is cleared even when the value read is null, so an explicit null
                    // endTime stays null instead of taking the default.
                    endTime = nullableLocalDateTimeAtLocalDateTimeInCzZoneAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> directDebit = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("directDebit", "directDebit", reader)
                // name has no bit in the mask; if the key is absent, name stays null.
                4 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with endTime read, mask0 is -1 with bit 2 cleared, which is 0xfffffffb, so the
        // direct call runs. Without endTime, mask0 stays -1 and the reflective call lets the
        // constructor default endTime.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CreateSubscriptionRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                template = template ?: throw Util.missingProperty("template", "template", reader),
                endTime = endTime,
                directDebit = directDebit ?: throw Util.missingProperty("directDebit", "directDebit",
                    reader),
                name = name
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreateSubscriptionRequest> = this.constructorRef ?:
                CreateSubscriptionRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                TemplateRequest::class.java, LocalDateTime::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The parameter types mirror the constructor's, followed by the Int mask and the
                // DefaultConstructorMarker that Kotlin appends to the defaults constructor.
                this.constructorRef = it }
            // Arguments follow the declared order, with the mask second to last and null for the
            // marker; missing required fields still throw before the call.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                template ?: throw Util.missingProperty("template", "template", reader),
                endTime,
                directDebit ?: throw Util.missingProperty("directDebit", "directDebit", reader),
                name,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all five names in a fixed order; a null name goes through its nullable adapter, and
     * whether it then appears follows the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: CreateSubscriptionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("template")
        templateRequestAdapter.toJson(writer, value_.template)
        writer.name("endTime")
        nullableLocalDateTimeAtLocalDateTimeInCzZoneAdapter.toJson(writer, value_.endTime)
        writer.name("directDebit")
        booleanAdapter.toJson(writer, value_.directDebit)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
