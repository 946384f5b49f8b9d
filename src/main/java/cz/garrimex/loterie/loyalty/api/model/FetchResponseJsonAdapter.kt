/*
 * Converts FetchResponse to and from a JSON object with the keys clientId, isPasswordSet,
 * isPhoneSet, isPhoneVerified and isRegistered. Reading collects each field into a local and skips
 * unrecognized keys, then checks required fields: absent ones throw missingProperty and explicit
 * nulls throw unexpectedNull, except clientId, which accepts null. mask0 tracks whether
 * isPhoneVerified appeared, choosing between the plain constructor and Kotlin's default-argument
 * constructor, whose reflective handle is kept in constructorRef. Writing emits all five keys in a
 * fixed order and leaves out the computed flags list.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FetchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchResponse>() {

    @Volatile
    private var constructorRef: Constructor<FetchResponse>? = null

    private val options = JsonReader.Options.of(
        "clientId",
        "isPasswordSet",
        "isPhoneSet",
        "isPhoneVerified",
        "isRegistered"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clientId")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPasswordSet")

    override fun fromJson(reader: JsonReader): FetchResponse? {
        var clientId: String? = null
        var isPasswordSet: Boolean? = null
        var isPhoneSet: Boolean? = null
        // Starts as false, not null, so the primitive boolean slot of the default-argument
        // constructor receives a real value when the key is missing; the mask then makes the
        // constructor discard it.
        var isPhoneVerified: Boolean? = false
        var isRegistered: Boolean? = null
        reader.beginObject()
        // Bit 3 corresponds to the fourth constructor parameter, isPhoneVerified, the only one
        // with a default; every bit starts set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check because the property is nullable; a missing key also leaves
                // clientId null.
                0 -> clientId = stringAdapter.fromJson(reader)
                1 -> {
                    isPasswordSet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPasswordSet", "isPasswordSet", reader
                    )
                }
                2 -> {
                    isPhoneSet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPhoneSet", "isPhoneSet", reader
                    )
                }
                3 -> {
                    isPhoneVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPhoneVerified", "isPhoneVerified", reader
                    )
                    // Clearing bit 3 (value 8) changes -1 to -9.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRegistered", "isRegistered", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 means isPhoneVerified was read, so the !! below cannot fail and no default is needed;
        // an object with only the three required booleans leaves mask0 at -1 and takes the else
        // branch.
        if (mask0 == -9) {
            return FetchResponse(
                clientId = clientId,
                isPasswordSet = isPasswordSet ?: throw Util.missingProperty(
                    "isPasswordSet", "isPasswordSet", reader
                ),
                isPhoneSet = isPhoneSet ?: throw Util.missingProperty(
                    "isPhoneSet", "isPhoneSet", reader
                ),
                isPhoneVerified = isPhoneVerified!!,
                isRegistered = isRegistered ?: throw Util.missingProperty(
                    "isRegistered", "isRegistered", reader
                )
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor
            val constructor: Constructor<FetchResponse> = this.constructorRef
                ?: FetchResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask and a null for the
            // marker parameter; missing required booleans still throw before the call.
            return constructor.newInstance(
                clientId,
                isPasswordSet ?: throw Util.missingProperty(
                    "isPasswordSet", "isPasswordSet", reader
                ),
                isPhoneSet ?: throw Util.missingProperty(
                    "isPhoneSet", "isPhoneSet", reader
                ),
                isPhoneVerified,
                isRegistered ?: throw Util.missingProperty(
                    "isRegistered", "isRegistered", reader
                ),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FetchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("isPasswordSet")
        booleanAdapter.toJson(writer, value.isPasswordSet)
        writer.name("isPhoneSet")
        booleanAdapter.toJson(writer, value.isPhoneSet)
        writer.name("isPhoneVerified")
        booleanAdapter.toJson(writer, value.isPhoneVerified)
        writer.name("isRegistered")
        booleanAdapter.toJson(writer, value.isRegistered)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FetchResponse)"
}
