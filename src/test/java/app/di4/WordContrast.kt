package app.di4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils

/**
 * The colour that [row], drawn, shows at [dx], [dy] of [word] (from the word view's top left; its middle height unless
 * given), the row's transparent parts as white.
 */
fun pixelBeside(word: TextView, row: View, dx: Int, dy: Int = word.height / 2): Int {
    var x = dx
    var y = dy
    var view: View = word
    while (view !== row) {
        val parent = view.parent as View
        x += view.left - parent.scrollX
        y += view.top - parent.scrollY
        view = parent
    }
    val picture = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888)
    row.draw(Canvas(picture))
    return ColorUtils.compositeColors(picture.getPixel(x, y), Color.WHITE)
}

/** How far [word]'s colour stands out from [background] (the contrast ratio, 1 to 21; 3 reads for large words). */
fun contrast(word: TextView, background: Int): Double = ColorUtils.calculateContrast(word.currentTextColor, background)
