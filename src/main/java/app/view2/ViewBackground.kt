/*
 * Sets a view's background to one of two ColorResources colors, chosen by the tone flag.
 */
package app.view2

import android.view.View
import androidx.core.content.ContextCompat
import app.dalvirio.di.ColorResources

fun View.setBackgroundTone(tone: Boolean) {
    val toneColor = if (tone) ColorResources.toneOn else ColorResources.toneOff
    return this.setBackgroundColor(ContextCompat.getColor(context, toneColor))
}
