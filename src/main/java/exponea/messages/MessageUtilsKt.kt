package exponea.messages

import com.exponea.sdk.models.MessageItem
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Convert seconds of [MessageItem.receivedTime] to [LocalDateTime].
 *
 * @return [LocalDateTime] or null if message has no received time.
 */
fun MessageItem.toLocalDateTime(): LocalDateTime? {
    // Fractional seconds are truncated toward zero, so 12.9 becomes 12, read in the device's
    // default zone.
    return receivedTime?.let {
        LocalDateTime.ofInstant(
            Instant.ofEpochSecond(it.toDouble().toLong()),
            ZoneId.systemDefault()
        )
    }
}
