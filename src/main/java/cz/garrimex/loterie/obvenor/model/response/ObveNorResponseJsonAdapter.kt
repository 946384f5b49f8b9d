/*
 * Moshi adapter for ObveNorResponse, with keys "access" (a required object), "points" (a nullable
 * Int) and "hasPelsaLix" (a Boolean). Reading tracks in a bit mask whether hasPelsaLix was
 * present. If it was, the primary constructor is called directly. If not, the Kotlin synthetic
 * defaults constructor is called through reflection with the mask, and that constructor is cached
 * in a volatile field. Writing emits all three keys in order.
 */
package cz.garrimex.loterie.obvenor.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ObveNorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ObveNorResponse>() {
    /**
     * selectName maps "access", "points" and "hasPelsaLix" to indexes 0, 1 and 2, or to -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access", "points", "hasPelsaLix")

    private val obveNorAccessAdapter: JsonAdapter<ObveNorAccess> =
        moshi.adapter(ObveNorAccess::class.java, emptySet(), "access")

    /**
     * Nullable adapter, so a JSON null for "points" gives null instead of an error. A missing key
     * leaves null too.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "points")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasPelsaLix")

    /**
     * Looked up on the first read that lacks hasPelsaLix, then reused. volatile lets other threads
     * see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ObveNorResponse>? = null

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ObveNorResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): ObveNorResponse {
        var access: ObveNorAccess? = null
        var points: Int? = null
        // false is only a placeholder. When the key is missing, the set mask bit makes the
        // defaults constructor ignore this value.
        var hasPelsaLix: Boolean? = false
        // -1 has every bit set. Bit 2 (value 4) stands for the third constructor parameter,
        // hasPelsaLix, and a set bit means that parameter is to use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "access" fails here. A missing one fails later, in either constructor
                // branch, through missingProperty.
                0 -> access = obveNorAccessAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("access", "access", reader)
                1 -> points = nullableIntAdapter.fromJson(reader)
                2 -> {
                    hasPelsaLix = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasPelsaLix", "hasPelsaLix", reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only if hasPelsaLix was read. Then every value is known and no reflection is
        // needed.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ObveNorResponse(
                access = access ?: throw Util.missingProperty("access", "access", reader),
                points = points,
                hasPelsaLix = hasPelsaLix as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ObveNorResponse> = this.constructorRef ?:
                ObveNorResponse::class.java.getDeclaredConstructor(ObveNorAccess::class.java,
                Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes mask0 as -1, with bit 2 set, so the constructor uses its own default for
            // hasPelsaLix. The trailing null fills the marker parameter that marks the synthetic
            // signature.
            return localConstructor.newInstance(
                access ?: throw Util.missingProperty("access", "access", reader),
                points,
                hasPelsaLix,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ObveNorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access")
        obveNorAccessAdapter.toJson(writer, value_.access)
        writer.name("points")
        // With Moshi's default writer setting, a null points drops both the name and the value
        // rather than writing null.
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("hasPelsaLix")
        booleanAdapter.toJson(writer, value_.hasPelsaLix)
        writer.endObject()
    }
}
