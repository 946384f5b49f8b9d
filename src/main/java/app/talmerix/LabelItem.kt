package app.talmerix

import android.content.Context

/**
 * The text of a win-check draw header: the draw's date or its number (DrawLabelFactory picks one).
 */
interface LabelItem {
    fun label(context: Context): String
}
