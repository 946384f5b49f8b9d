/*
 * Reads and writes a Consent as a JSON object, handing each value to an adapter that Moshi
 * supplies once at construction. Decoding gathers the fields into nullable locals and records in a
 * bit mask whether the defaulted language was seen. It then builds the object through either the
 * primary constructor or Kotlin's synthetic defaults constructor. Encoding writes every property
 * in a fixed order.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import playerprofile.ConsentId
import java.lang.reflect.Constructor

public class ConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Consent>() {
    /**
     * The order of keys here fixes the indexes that selectName returns, which the when branches
     * below match on; reordering one without the other misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "id", "language",
            "updateDate", "version")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "enabled")

    private val consentIdAdapter: JsonAdapter<ConsentId> = moshi.adapter(ConsentId::class.java,
            emptySet(), "id")

    /**
     * This one String adapter serves both language and version.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "language")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "updateDate")

    /**
     * The defaults constructor is looked up reflectively the first time it is needed and then
     * cached; volatile makes the cached reference visible across threads, and a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Consent>? = null

    public override fun fromJson(reader: JsonReader): Consent {
        var enabled: Boolean? = null
        var id: ConsentId? = null
        var language: String? = null
        var updateDate: Long? = null
        var version: String? = null
        // All bits set means every defaulted parameter still needs its default; only bit 2, for
        // language, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and an explicit JSON null throws for
            // every key, language included.
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                        "enabled", reader)
                1 -> id = consentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                            "language", reader)
                    // Mark the defaulted "language" parameter as present
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> updateDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateDate",
                        "updateDate", reader)
                4 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with language present, mask0 becomes -1 and ~4, which is -5, equal to (1 shl
        // 2).inv(), so no default is needed. Any absent required key throws missingProperty on
        // either path.
        if (mask0 == (1 shl 2).inv()) {
            // Every defaulted parameter was read, so the primary constructor can be used
            return Consent(
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                language = language as String,
                updateDate = updateDate ?: throw Util.missingProperty("updateDate", "updateDate", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader)
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<Consent> = this.constructorRef
                ?: Consent::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        ConsentId::class.java, String::class.java, Long::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: without language, mask0 stays -1, so language is passed as null with bit 2 set
        // and the constructor substitutes "cs_CZ"; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            language,
            updateDate ?: throw Util.missingProperty("updateDate", "updateDate", reader),
            version ?: throw Util.missingProperty("version", "version", reader),
            mask0,
            null
        )
    }

    /**
     * A null Consent is rejected here, so nullable positions need this adapter wrapped with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: Consent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("id")
        consentIdAdapter.toJson(writer, value.id)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("updateDate")
        longAdapter.toJson(writer, value.updateDate)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of "GeneratedJsonAdapter(Consent)": 21 + 7 + 1.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Consent").append(')')
    }
}
