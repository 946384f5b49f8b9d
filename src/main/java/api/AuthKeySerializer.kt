/*
 * Turns one encoded string into an auth key. The text before the first colon becomes the
 * data-and-verification value. The text after it, split on pipes, supplies four more fields only
 * when there are at least four pieces. Encoding produces no output.
 */
package api

import cz.garrimex.bravovel.model.dto.AuthKey

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuthKeySerializer : KSerializer<AuthKey?> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("cz.garrimex.bravovel.api.AuthKeySerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AuthKey? {
        val serializedKey = decoder.decodeString()

        // With limit = 2, any later colons stay in the second part, so "abc:x|y|z|w" splits into
        // "abc" and "x|y|z|w".
        val materials = serializedKey.split(Regex(":"), limit = 2)
            .toTypedArray()

        val dataAndVerification = materials.getOrNull(0)
        // With limit = 4, a fourth pipe stays inside keyParts[3] instead of producing a fifth
        // piece.
        val keyParts = materials.getOrNull(1)?.split(Regex("\\|"), limit = 4)?.toTypedArray()

        // A string with no colon has no second part, so the result is null. With a colon but fewer
        // than four pieces, only the first part is kept.
        return dataAndVerification?.let {
            keyParts?.let { keyParts ->
                if (keyParts.size > 3) {
                    AuthKey(
                        dataAndVerification,
                        keyParts[0],
                        keyParts[1],
                        keyParts[2],
                        keyParts[3]
                    )
                } else {
                    AuthKey(dataAndVerification)
                }
            }
        }
    }

    // Writes nothing.
    override fun serialize(encoder: Encoder, value: AuthKey?) {}
}
