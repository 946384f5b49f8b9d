/*
 * Converts UpdateResponse to and from JSON by streaming one object. fromJson matches each key
 * against a fixed name table, stores the value in a local slot and skips unknown keys. After
 * endObject it builds the data class, and it fails when either version number is null or absent.
 * toJson writes all seven keys in table order. One shared adapter each for Int, nullable String
 * and nullable Boolean serves every field of its type.
 */
package cz.garrimex.loterie.update.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UpdateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateResponse>() {
    /**
     * The order of these names sets the indexes that selectName returns in fromJson, so inserting
     * or reordering an entry must be matched by the branch numbers there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "soft_version",
            "forced_version",
            "download_link",
            "soft_version_message",
            "show_soft_dialog_google_play",
            "forced_version_message",
            "distribution_page_url",
        )

    /**
     * This single Int adapter serves both version fields, whatever field name is passed with the
     * lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "softVersion",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "downloadLink",
        )

    /**
     * javaObjectType requests the boxed Boolean type, so a JSON null reads as null instead of
     * being rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "showSoftDialogForGoogle",
        )

    override fun fromJson(reader: JsonReader): UpdateResponse {
        // Every slot starts as null, so a null version after the loop means its key never
        // appeared, while the optional fields simply stay null.
        var softVersion: Int? = null
        var forcedVersion: Int? = null
        var downloadLink: String? = null
        var softMessage: String? = null
        var showSoftDialogForGoogle: Boolean? = null
        var forcedMessage: String? = null
        var distributionPageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a version key throws unexpectedNull at once. For
                // example, {"soft_version":null} fails here, not at construction.
                0 -> {
                    softVersion =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "softVersion",
                                "soft_version",
                                reader,
                            )
                }

                1 -> {
                    forcedVersion =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "forcedVersion",
                                "forced_version",
                                reader,
                            )
                }

                // Optional fields take null as read, and a repeated key overwrites the earlier
                // value, so the last occurrence wins.
                2 -> downloadLink = stringAdapter.fromJson(reader)
                3 -> softMessage = stringAdapter.fromJson(reader)
                4 -> showSoftDialogForGoogle = booleanAdapter.fromJson(reader)
                5 -> forcedMessage = stringAdapter.fromJson(reader)
                6 -> distributionPageUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only here, after the whole object is consumed. For
        // example, {"forced_version":2} throws missingProperty for softVersion.
        return UpdateResponse(
            softVersion =
                softVersion ?: throw missingProperty(
                    "softVersion",
                    "soft_version",
                    reader,
                ),
            forcedVersion =
                forcedVersion ?: throw missingProperty(
                    "forcedVersion",
                    "forced_version",
                    reader,
                ),
            downloadLink = downloadLink,
            softMessage = softMessage,
            showSoftDialogForGoogle = showSoftDialogForGoogle,
            forcedMessage = forcedMessage,
            distributionPageUrl = distributionPageUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateResponse?,
    ) {
        // A null value is refused instead of being written as JSON null, so nullable output needs
        // the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, each with the adapter that
        // matches its property's type.
        writer.beginObject()
        writer.name("soft_version")
        intAdapter.toJson(writer, value_.softVersion)
        writer.name("forced_version")
        intAdapter.toJson(writer, value_.forcedVersion)
        writer.name("download_link")
        stringAdapter.toJson(writer, value_.downloadLink)
        writer.name("soft_version_message")
        stringAdapter.toJson(writer, value_.softMessage)
        writer.name("show_soft_dialog_google_play")
        booleanAdapter.toJson(writer, value_.showSoftDialogForGoogle)
        writer.name("forced_version_message")
        stringAdapter.toJson(writer, value_.forcedMessage)
        writer.name("distribution_page_url")
        stringAdapter.toJson(writer, value_.distributionPageUrl)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("UpdateResponse").append(')')
        }
}
