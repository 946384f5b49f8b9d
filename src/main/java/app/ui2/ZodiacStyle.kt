/*
 * Maps each ZodiacWidgetType to its title string resource and to the asset path of its font:
 * regular for ZODIAC and semi-bold for ASTRONOMICAL_CLOCK.
 */
package app.ui2

import app.zodiac.ZodiacWidgetType
import app.zodiac.resources.R

fun ZodiacWidgetType.getTitleRes() = when (this) {
	ZodiacWidgetType.ZODIAC -> R.string.zodiac
	ZodiacWidgetType.ASTRONOMICAL_CLOCK -> R.string.astronomical_clock
}

fun ZodiacWidgetType.getFontPath() = when (this) {
	ZodiacWidgetType.ZODIAC -> "fonts/vollkorn_sc_regular.ttf"
	ZodiacWidgetType.ASTRONOMICAL_CLOCK -> "fonts/vollkorn_sc_semi_bold.ttf"
}
