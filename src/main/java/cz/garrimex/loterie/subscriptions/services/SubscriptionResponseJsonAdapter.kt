/*
 * Reads and writes SubscriptionResponse as a JSON object with ten keys, passing each value to an
 * adapter fetched from the Moshi instance at construction. fromJson collects values into nullable
 * locals. It rejects an explicit null for any of the seven non-nullable properties as soon as that
 * value is read. After the closing brace it rejects any of those seven that never appeared, while
 * created, currentError and locked may be absent or null. toJson writes all ten keys in the order
 * of the options table, and the nested template and errors values are handled entirely by the
 * adapters Moshi returns for their types.
 */
package cz.garrimex.loterie.subscriptions.services

import app.syndicate.model2.SyndicateStatus
import java.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionResponse>() {
    /**
     * The when branches in fromJson use these positions, from 0 for "directDebit" to 9 for
     * "locked", so a name inserted or moved here must be matched there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "directDebit",
            "endTime",
            "created",
            "id",
            "name",
            "status",
            "template",
            "errors",
            "currentError",
            "locked"
        )

    /**
     * Primitive boolean type, used for the required directDebit value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "directDebit"
        )

    /**
     * Both date adapters are looked up with LocalDate::class.java and differ only in declared
     * nullability. This one serves endTime, whose required check is done in fromJson, and
     * localDateAdapter1 serves the optional created.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(
            LocalDate::class.java,
            emptySet(),
            "endTime"
        )

    private val localDateAdapter1: JsonAdapter<LocalDate?> =
        moshi.adapter(
            LocalDate::class.java,
            emptySet(),
            "created"
        )

    /**
     * Shared by id and name, both of which are required strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * How a status's JSON text maps to a SyndicateStatus value is decided by the adapter Moshi
     * returns here.
     */
    private val syndicateStatusAdapter: JsonAdapter<SyndicateStatus> =
        moshi.adapter(
            SyndicateStatus::class.java,
            emptySet(),
            "status"
        )

    private val templateResponseAdapter: JsonAdapter<TemplateResponse> =
        moshi.adapter(
            TemplateResponse::class.java,
            emptySet(),
            "template"
        )

    /**
     * The type List<SubscriptionErrors> is built at runtime because a generic list type cannot be
     * given as a plain class. Each element goes through the adapter Moshi resolves for
     * SubscriptionErrors.
     */
    private val listOfSubscriptionErrorsAdapter: JsonAdapter<List<SubscriptionErrors>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SubscriptionErrors::class.java
            ),
            emptySet(),
            "errors"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currentError"
        )

    /**
     * The boxed Boolean makes a JSON null for "locked" yield null instead of an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isLocked"
        )

    /**
     * 42 is the exact length of the result: 21 for the prefix, 20 for "SubscriptionResponse" and 1
     * for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SubscriptionResponse").append(')')
    }

    /**
     * Every local starts as null, so after the loop null means the key was never seen. For the
     * three optional properties it can also mean the key was seen with a null value.
     */
    override fun fromJson(reader: JsonReader): SubscriptionResponse {
        var directDebit: Boolean? = null
        var endTime: LocalDate? = null
        var created: LocalDate? = null
        var id: String? = null
        var name: String? = null
        var status: SyndicateStatus? = null
        var template: TemplateResponse? = null
        var errors: List<SubscriptionErrors>? = null
        var currentError: String? = null
        var locked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; for example, two "name" entries leave
            // the second.
            when (reader.selectName(options)) {
                0 -> {
                    directDebit = booleanAdapter.fromJson(reader)
                    // The null check runs right after the read, so a JSON null fails here with
                    // Util.unexpectedNull while the reader still points at that value. The same
                    // pattern guards endTime, id, name, status, template and errors.
                    if (directDebit == null) {
                        throw Util.unexpectedNull(
                            "directDebit",
                            "directDebit",
                            reader
                        )
                    }
                }
                1 -> {
                    endTime = localDateAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull(
                            "endTime",
                            "endTime",
                            reader
                        )
                    }
                }
                2 -> {
                    // There is no null check because created may be null or absent.
                    created = localDateAdapter1.fromJson(reader)
                }
                3 -> {
                    id =
                        stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }
                4 -> {
                    name =
                        stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }
                5 -> {
                    status = syndicateStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    }
                }
                6 -> {
                    template = templateResponseAdapter.fromJson(reader)
                    if (template == null) {
                        throw Util.unexpectedNull(
                            "template",
                            "template",
                            reader
                        )
                    }
                }
                7 -> {
                    // An empty array passes and gives an empty list; only null fails.
                    errors = listOfSubscriptionErrorsAdapter.fromJson(reader)
                    if (errors == null) {
                        throw Util.unexpectedNull(
                            "errors",
                            "errors",
                            reader
                        )
                    }
                }
                8 -> {
                    // currentError, like created and locked, passes a null through unchanged.
                    currentError = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    locked = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is ended before the result is built, so a missing-property error is raised
        // only after the whole object has been consumed.
        reader.endObject()
        // Here null can only mean the key never appeared, because explicit nulls were rejected
        // inside the loop. For example, a body without "template" fails with Util.missingProperty
        // for template even when every other key is valid.
        return SubscriptionResponse(
            directDebit = directDebit ?: throw Util.missingProperty(
                "directDebit",
                "directDebit",
                reader
            ),
            endTime = endTime ?: throw Util.missingProperty(
                "endTime",
                "endTime",
                reader
            ),
            created = created,
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader
            ),
            template = template ?: throw Util.missingProperty(
                "template",
                "template",
                reader
            ),
            errors = errors ?: throw Util.missingProperty(
                "errors",
                "errors",
                reader
            ),
            currentError = currentError,
            isLocked = locked
        )
    }

    /**
     * Every key is written even when its value is null; whether nulls reach the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("directDebit")
        booleanAdapter.toJson(writer, value_.directDebit)
        writer.name("endTime")
        localDateAdapter.toJson(writer, value_.endTime)
        writer.name("created")
        // created may be null here, which is why it goes through the nullable date adapter.
        localDateAdapter1.toJson(writer, value_.created)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        syndicateStatusAdapter.toJson(writer, value_.status)
        writer.name("template")
        templateResponseAdapter.toJson(writer, value_.template)
        writer.name("errors")
        listOfSubscriptionErrorsAdapter.toJson(writer, value_.errors)
        writer.name("currentError")
        nullableStringAdapter.toJson(writer, value_.currentError)
        writer.name("locked")
        // The property isLocked is written under the JSON key "locked", matching what fromJson
        // reads.
        nullableBooleanAdapter.toJson(writer, value_.isLocked)
        writer.endObject()
    }
}
