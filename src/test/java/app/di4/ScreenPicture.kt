package app.di4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File

/** Saves a picture of [root] (a window's decor view), as drawn, as `target/screens/<name>.png`. */
fun saveScreen(root: View, name: String) {
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * The colour that a bottom sheet's dialog draws halfway down the window above the sheet's card: a sheet's window
 * shows the page behind it (dimmed) there, so the colour is clear.
 */
fun aboveSheet(dialog: android.app.Dialog): Int {
    val root = dialog.window!!.decorView
    val sheet = IntArray(2).also { root.requireViewById<View>(com.google.android.material.R.id.design_bottom_sheet).getLocationInWindow(it) }
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    return bitmap.getPixel(root.width / 2, sheet[1] / 2)
}
