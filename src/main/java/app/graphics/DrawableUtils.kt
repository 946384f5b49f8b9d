package app.graphics

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import app.size.OriginalSize
import geometry.SizeUtils
import kotlin.LazyThreadSafetyMode

/**
 * Get the size of a drawable.
 * This returns the intrinsic dimensions (width and height) packed into a single value.
 * If either intrinsic dimension is negative, returns [OriginalSize.get] instead.
 *
 * @param drawable The drawable whose size is needed
 * @return The packed size of the drawable
 */
fun getDrawableSize(drawable: Drawable): Long = intrinsicSize(drawable)

/**
 * Returns a handler bound to the main looper, created on first use.
 */
fun getMainHandler(): Handler = resolveMainHandler()

/**
 * Drawable reports -1 for an intrinsic dimension it does not have, so either side being negative
 * falls back to OriginalSize.
 */
private fun intrinsicSize(drawable: Drawable): Long =
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        SizeUtils.fromIntrinsic(drawable.intrinsicWidth, drawable.intrinsicHeight)
    } else {
        OriginalSize.get()
    }

/**
 * NONE skips locking, so threads racing on the first call may each build a handler. Every one is
 * bound to the main looper.
 */
private val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

private fun resolveMainHandler(): Handler = mainHandler
