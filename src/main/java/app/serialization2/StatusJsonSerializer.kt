/*
 * Maps Status values to lowercase string names and back. One map drives both directions: unmatched
 * strings decode to Status.UNKNOWN, and statuses missing from the map encode as the fallback name.
 */
package app.serialization2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import cz.garrimex.playerinfo.model.api.Status
import java.util.Locale

object StatusJsonSerializer : KSerializer<Status> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("cz.garrimex.playerinfo.client.adapter.StatusJsonSerializer", PrimitiveKind.STRING)

    /**
     * Only these four statuses have names here, and every other Status serializes as the fallback.
     */
    private val statusNames = hashMapOf(
            Status.TEMPORARY to "temporary",
            Status.DISABLED to "disabled",
            Status.REAL_FULL to "real_full",
            Status.LOTTERY_FULL to "lottery_full"
    )

    override fun deserialize(decoder: Decoder): Status =
            decoder.decodeString().lowercase(Locale.ROOT).let { value ->
                statusNames.keys.firstOrNull { statusNames[it] == value } ?: Status.UNKNOWN
            }


    /**
     * Statuses absent from the map, including UNKNOWN, write "unknown", which decodes back to Status.UNKNOWN.
     */
    override fun serialize(encoder: Encoder, value: Status) {
        encoder.encodeString(statusNames[value] ?: "unknown")
    }

}
