/*
 * Moshi reads and writes these by their Json names, while value holds a separate integer code.
 */
package cz.garrimex.chatapi.model.enums

import com.squareup.moshi.Json

enum class ActivityType(val value: Int) {
    @Json(name = "Typing") TYPING(0),
    @Json(name = "Message") MESSAGE(1),
    @Json(name = "SilentMessage") SILENT_MESSAGE(2),
    @Json(name = "EmulateMessage") EMULATE_MESSAGE(3)
}
