/*
 * Czech locale and Europe/Prague zone, created once per process.
 */
package app.locale

import java.time.ZoneId
import java.util.Locale

object CzechLocaleZone {
    val locale : Locale = Locale("cs", "CZ")
    val zone : ZoneId = ZoneId.of("Europe/Prague")
}
