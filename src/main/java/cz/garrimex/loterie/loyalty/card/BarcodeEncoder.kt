package cz.garrimex.loterie.loyalty.card

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/** Draws a loyalty card's number as a CODE 128 barcode into an image view, as wide as the view. */
class BarcodeEncoder {
    private var imageView: ImageView? = null

    fun render(barcode: String, imageView: ImageView, @ColorInt foreground: Int, onRendered: () -> Unit) =
        encode(barcode, imageView, foreground, Color.WHITE, onRendered)

    /** The barcode in black bars on the given background (the terminal's card dialog). */
    fun draw(barcode: String, imageView: ImageView, @ColorInt backgroundColor: Int, onDrawn: () -> Unit) =
        encode(barcode, imageView, Color.BLACK, backgroundColor, onDrawn)

    private fun encode(barcode: String, imageView: ImageView, foreground: Int, background: Int, onDone: () -> Unit) {
        val width = imageView.width.takeIf { it > 0 } ?: DEFAULT_WIDTH
        val height = imageView.height.takeIf { it > 0 } ?: DEFAULT_HEIGHT
        val matrix = MultiFormatWriter().encode(barcode, BarcodeFormat.CODE_128, width, height)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) foreground else background
        }
        imageView.setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
        this.imageView = imageView
        onDone()
    }

    /** Takes the drawn barcode off the view it was drawn into. */
    fun clear() {
        imageView?.setImageDrawable(null)
        imageView = null
    }

    private companion object {
        const val DEFAULT_WIDTH = 600
        const val DEFAULT_HEIGHT = 160
    }
}
