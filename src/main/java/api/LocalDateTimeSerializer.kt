/*
 * Converts LocalDateTime to and from text using one format, built lazily on first use. Parsing
 * accepts several variants: 't' or 'T' as the separator, optional seconds with one to nine
 * fraction digits, and an optional trailing 'Z'. Formatting always takes the primary branch of
 * each choice, so it writes 'T', seconds and 'Z'.
 */
package api

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("cz.garrimex.bravovel.api.LocalDateTimeSerializer", PrimitiveKind.STRING)

    private val format by lazy {
        LocalDateTime.Format {
            year()
            char('-')
            monthNumber()
            char('-')
            dayOfMonth()
            // Parses a lowercase 't' as well; formats with 'T'
            alternativeParsing({ lowercaseSeparator(this) }) { uppercaseSeparator(this) }
            hour()
            char(':')
            minute()
            // Parsing accepts hour:minute alone, but formatting always writes seconds because
            // withSeconds is the primary branch.
            alternativeParsing({ withoutSeconds(this) }) { withSeconds(this) }
            // A trailing 'Z' is read and written, but no offset is applied, so the value stays a
            // local date-time.
            alternativeParsing({ withoutZone(this) }) { utcZone(this) }
        }
    }

    private fun lowercaseSeparator(str: DateTimeFormatBuilder.WithDateTime) {
        str.char('t')
    }
    private fun uppercaseSeparator(str: DateTimeFormatBuilder.WithDateTime) {
        str.char('T')
    }
    private fun withoutSeconds(strToAppend: DateTimeFormatBuilder.WithDateTime) {}
    private fun withSeconds(strToAppend: DateTimeFormatBuilder.WithDateTime) {
        strToAppend.char(':')
        strToAppend.second()
        // When formatting, the fraction is left out if it is zero; when parsing, it is optional.
        strToAppend.optional { fraction(this) }
    }
    private fun fraction(strToAppend: DateTimeFormatBuilder.WithDateTime) {
        strToAppend.char('.')
        // Takes between one and nine digits, so ".5" parses as half a second.
        strToAppend.secondFraction(1, 9)
    }
    private fun withoutZone(strToAppend: DateTimeFormatBuilder.WithDateTime) {}
    private fun utcZone(strToAppend: DateTimeFormatBuilder.WithDateTime) {
        strToAppend.char('Z')
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val rawValue = decoder.decodeString()
        // Throws if the text matches none of the accepted variants.
        return format.parse(rawValue)
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) =
        encoder.encodeString(format.format(value))
}
