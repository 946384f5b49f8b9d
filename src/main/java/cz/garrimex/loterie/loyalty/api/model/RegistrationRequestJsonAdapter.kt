/*
 * Converts RegistrationRequest to and from JSON with the keys consents, personalInfo and profile,
 * handing each value to an adapter obtained from Moshi. Reading collects values into nullable
 * locals, rejects explicit nulls and missing required keys, and records in mask0 whether profile
 * was seen. A present profile leads to a direct constructor call. An absent one goes through a
 * cached reflective default-arguments constructor so that Profile() is filled in. Writing emits
 * all three keys in a fixed order.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegistrationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequest>() {
    /**
     * Holds the default-arguments constructor, found on first use and reused afterwards. The
     * volatile field publishes the cached reference across threads.
     */
    @Volatile
    private var constructorRef: Constructor<RegistrationRequest>? = null

    private val options: JsonReader.Options =
        JsonReader.Options
            .of(
                "consents",
                "personalInfo",
                "profile",
            )
    /**
     * consents is requested as a parameterized List<Consent>, so the element type reaches Moshi
     * and each element is read through the Consent adapter.
     */
    private val consentsAdapter: JsonAdapter<List<Consent>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Consent::class.java,
            ),
            emptySet(),
            "consents",
        )
    private val personalInfoAdapter: JsonAdapter<PersonalInfo> =
        moshi.adapter(
            PersonalInfo::class.java,
            emptySet(),
            "personalInfo",
        )
    private val profileAdapter: JsonAdapter<Profile> =
        moshi.adapter(
            Profile::class.java,
            emptySet(),
            "profile",
        )

    override fun fromJson(reader: JsonReader): RegistrationRequest {
        var consents: List<Consent>? = null
        var personalInfo: PersonalInfo? = null
        var profile: Profile? = null
        reader.beginObject()
        // Only bit 2, the index of profile, is ever cleared. consents and personalInfo have no
        // defaults, so their bits stay set and the constructor ignores them.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    consents =
                        consentsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "consents",
                                "consents",
                                reader,
                            )
                }
                1 -> {
                    personalInfo =
                        personalInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "personalInfo",
                                "personalInfo",
                                reader,
                            )
                }
                2 -> {
                    profile =
                        profileAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "profile",
                                "profile",
                                reader,
                            )
                    // Bit 2 cleared: profile was present, its default is not used
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with all three keys leaves mask0 at 0xfffffffb and uses the primary
        // constructor. profile!! cannot fail, because bit 2 is cleared only after profile has been
        // assigned a non-null value.
        if (mask0 == 0xfffffffb.toInt()) {
            return RegistrationRequest(
                consents = consents ?: throw Util.missingProperty("consents", "consents", reader),
                personalInfo =
                    personalInfo ?: throw Util.missingProperty("personalInfo", "personalInfo", reader),
                profile = profile!!,
            )
        } else {
            val localConstructor: Constructor<RegistrationRequest> =
                this.constructorRef ?: RegistrationRequest::class.java.getDeclaredConstructor(
                    List::class.java,
                    PersonalInfo::class.java,
                    Profile::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // With profile absent, null is passed for it and mask0 is still -1, so bit 2 tells the
            // constructor to use Profile(). A missing consents or personalInfo still throws before
            // the instance is created.
            return localConstructor.newInstance(
                consents ?: throw Util.missingProperty("consents", "consents", reader),
                personalInfo ?: throw Util.missingProperty("personalInfo", "personalInfo", reader),
                profile,
                mask0,
                null,
            )
        }
    }

    /**
     * The output always contains profile, even when it equals the default, so the value stays
     * explicit on the wire.
     */
    override fun toJson(
        writer: JsonWriter,
        value: RegistrationRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consents")
        consentsAdapter.toJson(
            writer,
            value.consents,
        )
        writer.name("personalInfo")
        personalInfoAdapter.toJson(
            writer,
            value.personalInfo,
        )
        writer.name("profile")
        profileAdapter.toJson(
            writer,
            value.profile,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequest)"
}
