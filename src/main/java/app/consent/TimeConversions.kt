package app.consent

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Wrapper pro převod z [LocalDateTime] na [Instant] a naopak.
 *
 */
internal object TimeConversions {

    /**
     * Vrací aktuální čas v časové zóně zařízení.
     *
     * @param clock zdroj času
     * @return [LocalDateTime] v časové zóně zařízení
     */
    fun currentTime(clock: Clock): LocalDateTime {
        // Both directions use the device zone read at call time, so a zone change between calls
        // shifts the converted values.
        return clock.now().fromTimestamp()
    }

    /**
     * Vrací časový otisk v časové zóně zařízení.
     *
     * @receiver datum a čas
     * @return [Instant] s časovým otiskem
     */
    fun LocalDateTime.toTimestamp() =
        this.toInstant(TimeZone.currentSystemDefault())

    /**
     * Vrací datum a čas v časové zóně zařízení.
     *
     * @receiver časový otisk
     * @return [LocalDateTime] v časové zóně zařízení
     */
    fun Instant.fromTimestamp() =
        this.toLocalDateTime(TimeZone.currentSystemDefault())
}
