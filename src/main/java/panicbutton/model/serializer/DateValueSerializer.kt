/*
 * Writes a DateValue as a date-time string without an offset and reads it back the same way,
 * taking the local time to be Prague's. A string that carries an offset or zone suffix does not
 * parse as a LocalDateTime and makes decoding fail.
 */
package panicbutton.model.serializer

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import panicbutton.model.DateValue

/** The service's dates carry no offset and are Prague local time, as ServerTimeApi reads the server clock. */
object DateValueSerializer : KSerializer<DateValue> {
    private val zone = TimeZone.of("Europe/Prague")

    override val descriptor = PrimitiveSerialDescriptor("DateValue", PrimitiveKind.STRING)

    /**
     * The offset comes from the zone at that moment, so 12:00 local becomes 11:00 UTC in winter
     * and 10:00 UTC in summer.
     */
    override fun deserialize(decoder: Decoder): DateValue = LocalDateTime.parse(decoder.decodeString()).toInstant(zone)

    /**
     * Encoding reverses the same zone conversion before writing the local date-time as a string.
     */
    override fun serialize(encoder: Encoder, value: DateValue) = encoder.encodeString(value.toLocalDateTime(zone).toString())
}
