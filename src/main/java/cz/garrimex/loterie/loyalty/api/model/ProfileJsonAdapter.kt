/*
 * Reads and writes Profile's single registrationLevel field, and tracks whether that key appeared
 * so the Kotlin default of 2 applies only when it is absent. When the key was read, the primary
 * constructor is called directly. Otherwise a cached reflective lookup of Kotlin's
 * default-arguments constructor receives a bitmask that tells it which parameters to default.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Profile>() {
    /**
     * Caches the default-arguments constructor. The field is volatile, so a reference stored by
     * one thread is visible to others, though concurrent first reads may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    private val options: JsonReader.Options =
        JsonReader.Options
            .of("registrationLevel")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "registrationLevel",
        )

    override fun fromJson(reader: JsonReader): Profile {
        // The 0 is only a placeholder: when the key is absent, bit 0 of mask0 stays set and the
        // constructor substitutes the default 2.
        var registrationLevel: Int? = 0
        reader.beginObject()
        // Each set bit means use the default for the parameter at that index. Starting at -1
        // defaults every parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    registrationLevel =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "registrationLevel",
                                "registrationLevel",
                                reader,
                            )
                    // Bit 0 cleared: registrationLevel was present, its default is not used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"registrationLevel":3} leaves mask0 at 0xfffffffe, so Profile(3) is built
        // directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return Profile(
                registrationLevel = registrationLevel!!,
            )
        } else {
            val localConstructor: Constructor<Profile> =
                this.constructorRef ?: Profile::class.java.getDeclaredConstructor(
                    java.lang.Integer.TYPE,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                registrationLevel,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Profile?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registrationLevel")
        intAdapter.toJson(
            writer,
            value.registrationLevel,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Profile)"
}
