/*
 * Converts the identity verification response to and from a JSON object with one key,
 * open_in_android, and passes its value to Moshi's OpenInMode adapter. When reading, unknown keys
 * are skipped, and a null or missing value throws.
 */
package cz.garrimex.loterie.user.identityverification.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import identity.OpenInMode

class IdentityVerificationResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<IdentityVerificationResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("open_in_android")
	private val openInAdapter: JsonAdapter<OpenInMode> = moshi.adapter(OpenInMode::class.java, emptySet(), "openIn")

	override fun fromJson(reader: JsonReader): IdentityVerificationResponse {
		reader.beginObject()

		var openIn: OpenInMode? = null
		while (reader.hasNext()) {
			// selectName returns the key's index in options, so 0 means open_in_android and -1
			// means any other key; for -1 both its name and its value are skipped.
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					openIn = openInAdapter.fromJson(reader)
					if (openIn == null) throw Util.unexpectedNull(
						"openIn",
						"open_in_android",
						reader,
					)
				}
			}
		}
		reader.endObject()
		// Reached when the loop never saw the key, for example with an empty object {}.
		if (openIn == null) throw Util.missingProperty("openIn", "open_in_android", reader)
		return IdentityVerificationResponse(
			openIn = openIn,
		)
	}

	override fun toJson(writer: JsonWriter, value_: IdentityVerificationResponse?) {
		if (value_ == null) {
			// This adapter refuses null input; wrapping it with nullSafe() writes JSON null
			// instead.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()

		writer.name("open_in_android")
		openInAdapter.toJson(writer, value_.openIn)

		writer.endObject()
	}

	override fun toString(): String {
		return buildString(50) {
			append("GeneratedJsonAdapter(").append("IdentityVerificationResponse").append(')')
		}
	}
}
