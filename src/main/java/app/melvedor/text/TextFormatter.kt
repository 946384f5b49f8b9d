/*
 * Builds status text: an uppercased label chosen from undo and repeat flags, and a plural
 * remaining-count string.
 */
package app.melvedor.text

import android.content.Context
import app.obvenor.ButtonLabelResources
import app.navigation3.AnimatorIds

object TextFormatter {

    fun formatUpperLabel(context: Context, canRepeat: Boolean, canUndo: Boolean): String {
        // Undo wins over repeat, and with neither flag set the not-eligible label is used.
        val labelRes = when {
            canUndo -> ButtonLabelResources.statusWithPelsaLix
            canRepeat -> ButtonLabelResources.statusEligible
            else -> ButtonLabelResources.statusNotEligible
        }

        return context.getString(labelRes).uppercase()
    }

    fun formatRemaining(context: Context, count: Int): String {
        // For example, count 3 gives 7, which picks both the plural form and the shown number.
        val remaining = 10 - count
        return context.resources.getQuantityString(AnimatorIds.remainingCount, remaining, remaining)
    }
}
