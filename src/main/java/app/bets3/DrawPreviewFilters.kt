/*
 * Maps each DrawSlot to a predicate on DrawPreview that tells whether a draw belongs to that slot.
 * Weekday slots compare the day of week of drawDateTime. The noon and evening slots read the
 * preview's own flags, and the extra slot compares its pattern to DrawSchedule.EXTRA.
 */
package app.bets3

import app.bets.model.DrawSlot
import app.draw.DrawSchedule
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import java.time.DayOfWeek

object DrawPreviewFilters {

    /**
     * With no else branch, the when must cover every DrawSlot, so adding a slot stops compilation
     * here until it is mapped.
     */
    fun predicateFor(slot: DrawSlot): (DrawPreview) -> Boolean {
        return when (slot) {
            DrawSlot.MONDAY -> ::isMondayDraw
            DrawSlot.TUESDAY -> ::isTuesdayDraw
            DrawSlot.WEDNESDAY -> ::isWednesdayDraw
            DrawSlot.THURSDAY -> ::isThursdayDraw
            DrawSlot.FRIDAY -> ::isFridayDraw
            DrawSlot.SATURDAY -> ::isSaturdayDraw
            DrawSlot.SUNDAY -> ::isSundayDraw
            DrawSlot.NOON -> ::isNoonDraw
            DrawSlot.EVENING -> ::isEveningDraw
            DrawSlot.EXTRA_DRAW -> ::isExtraDraw
        }
    }

    /**
     * The day comes from drawDateTime as it is held, with no conversion, so a draw just after
     * midnight counts for the later day.
     */
    private fun isMondayDraw(preview: DrawPreview) = preview.drawDateTime.dayOfWeek == DayOfWeek.MONDAY
    private fun isTuesdayDraw(preview: DrawPreview) = preview.drawDateTime.dayOfWeek == DayOfWeek.TUESDAY
    private fun isWednesdayDraw(preview: DrawPreview) = preview.drawDateTime.dayOfWeek == DayOfWeek.WEDNESDAY
    private fun isThursdayDraw(preview: DrawPreview) = preview.drawDateTime.dayOfWeek == DayOfWeek.THURSDAY
    private fun isFridayDraw(preview: DrawPreview) = preview.drawDateTime.dayOfWeek == DayOfWeek.FRIDAY
    private fun isSaturdayDraw(preview: DrawPreview) = preview.drawDateTime.dayOfWeek == DayOfWeek.SATURDAY
    private fun isSundayDraw(preview: DrawPreview) = preview.drawDateTime.dayOfWeek == DayOfWeek.SUNDAY
    private fun isNoonDraw(preview: DrawPreview) = preview.isNoon
    private fun isEveningDraw(preview: DrawPreview) = preview.isEvening
    private fun isExtraDraw(preview: DrawPreview) = preview.pattern == DrawSchedule.EXTRA
}
