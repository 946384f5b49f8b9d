package datetime

import Lr.m_2
import Lr.n_2

/**
 * Both directions use DateTimeSettings.get(), so formatted strings parse back consistently.
 */
class DateTimeStringConverter {

    fun formatDateTime(localDateTime: m_2): String =
        n_2.a(localDateTime, DateTimeSettings.get())

    fun parseDateTime(value: String): m_2 =
        m_2.Companion.b(value, DateTimeSettings.get())
}
