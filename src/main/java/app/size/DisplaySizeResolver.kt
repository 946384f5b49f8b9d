package app.size

import android.content.Context

/**
 * Resolve the size as the display size in pixels.
 */
data class DisplaySizeResolver(
    private val context: Context
) : SizeResolver {

    /**
     * Reads the full display size on each call and ignores any view.
     */
    override suspend fun size(): PixelSize {
        val displayMetrics = context.resources.displayMetrics
        return PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
