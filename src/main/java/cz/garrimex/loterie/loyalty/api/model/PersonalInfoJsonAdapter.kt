/*
 * Reads and writes PersonalInfo as a JSON object with six required keys. Each field has its own
 * delegate adapter, and one String adapter serves both name fields. fromJson collects values into
 * nullable locals while it scans the object. Only after the object closes does it check that each
 * field was present. Because no field has a default, no mask or reflective constructor is needed.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import playerprofile.GenderType

class PersonalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth", "emails",
            "firstName", "gender", "lastName", "phones")

    /**
     * Uses the primitive long adapter because dateOfBirth is a non-null Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "dateOfBirth")

    private val emailsAdapter: JsonAdapter<Emails> = moshi.adapter(Emails::class.java,
            emptySet(), "emails")

    /**
     * Shared by firstName and lastName; the "firstName" argument only affects the name used in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    private val genderAdapter: JsonAdapter<GenderType> = moshi.adapter(GenderType::class.java, emptySet(), "gender")

    private val phonesAdapter: JsonAdapter<Phones> = moshi.adapter(Phones::class.java,
            emptySet(), "phones")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PersonalInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PersonalInfo {
        // Null here means the key has not been seen yet. A repeated key overwrites the earlier
        // value.
        var dateOfBirth: Long? = null
        var emails: Emails? = null
        var firstName: String? = null
        var gender: GenderType? = null
        var lastName: String? = null
        var phones: Phones? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull, which is separate
                    // from the missingProperty error thrown for an absent key.
                    dateOfBirth = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                }
                1 -> {
                    emails = emailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emails",
                            "emails", reader)
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                3 -> {
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                }
                4 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                5 -> {
                    phones = phonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phones", "phones", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs after endObject, so an absent key is reported only once the whole object has been
        // consumed.
        return PersonalInfo(
                dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
                emails = emails ?: throw Util.missingProperty("emails", "emails", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                phones = phones ?: throw Util.missingProperty("phones", "phones", reader)
        )
    }

    /**
     * Writes the keys in a fixed order, dateOfBirth first and phones last, and each nested value
     * goes through its delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value: PersonalInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dateOfBirth")
        longAdapter.toJson(writer, value.dateOfBirth)
        writer.name("emails")
        emailsAdapter.toJson(writer, value.emails)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phones")
        phonesAdapter.toJson(writer, value.phones)
        writer.endObject()
    }
}
