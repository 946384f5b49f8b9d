/*
 * Lists the twelve signs with inclusive month-day ranges, AQUARIUS first, and maps a date to its
 * sign or a sign to a wheel angle.
 */
package app.zodiac

import java.time.MonthDay

enum class Zodiac(val startDate: MonthDay, val endDate: MonthDay) {
    AQUARIUS(MonthDay.of(1, 20), MonthDay.of(2, 18)),
    PISCES(MonthDay.of(2, 19), MonthDay.of(3, 20)),
    ARIES(MonthDay.of(3, 21), MonthDay.of(4, 19)),
    TAURUS(MonthDay.of(4, 20), MonthDay.of(5, 20)),
    GEMINI(MonthDay.of(5, 21), MonthDay.of(6, 20)),
    CANCER(MonthDay.of(6, 21), MonthDay.of(7, 22)),
    LEO(MonthDay.of(7, 23), MonthDay.of(8, 22)),
    VIRGO(MonthDay.of(8, 23), MonthDay.of(9, 22)),
    LIBRA(MonthDay.of(9, 23), MonthDay.of(10, 22)),
    SCORPIO(MonthDay.of(10, 23), MonthDay.of(11, 21)),
    SAGITTARIUS(MonthDay.of(11, 22), MonthDay.of(12, 21)),
    CAPRICORN(MonthDay.of(12, 22), MonthDay.of(1, 19));

    /**
     * Signs are spaced evenly by ordinal: 360 / 12 = 30 degrees each, so AQUARIUS is at 0 and LEO
     * (ordinal 6) is at 180.
     */
    fun getTargetRotation(): Float {
        val numberOfZodiacs = entries.size
        val anglePerZodiac = 360f / numberOfZodiacs
        return ordinal * anglePerZodiac
    }

    companion object {
        /**
         * Each sign spans two months, so a date matches in the start month from startDate on, or
         * in the end month up to endDate. For example, month 1 day 10 matches CAPRICORN through
         * its end date. A month outside 1–12 throws NoSuchElementException.
         */
        fun findByDate(month: Int, day: Int): Zodiac {
            return entries.first { zodiac ->
                zodiac.startDate.monthValue == month && zodiac.startDate.dayOfMonth <= day ||
                        zodiac.endDate.monthValue == month && zodiac.endDate.dayOfMonth >= day
            }
        }
    }
}
