/*
 * Maps the caption type to a localized string resource and resolves it against the given Context.
 */
package app.garnolin

import android.content.Context
import app.board.items.DrawsCaptionType
import app.resources.StringIds

class DrawCaptionFormatter(
    private val drawsCaptionType: DrawsCaptionType
) {
    fun captionText(context: Context): String {
        return context.getString(
            when (drawsCaptionType) {
                DrawsCaptionType.TO_PLACE -> StringIds.drawsCaptionToPlace
                DrawsCaptionType.PLACED -> StringIds.drawsCaptionPlaced
            }
        )
    }
}
