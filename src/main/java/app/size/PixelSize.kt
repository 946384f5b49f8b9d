package app.size

import kotlinx.parcelize.Parcelize

/** Resolve the size to a pixel size. */
@Parcelize
data class PixelSize(
    val width: Int,
    val height: Int
) : Size() {

    init {
        // Zero or negative values throw IllegalArgumentException, so PixelSize(0, 10) fails at
        // construction.
        require(width > 0 && height > 0) {
            "width and height must be > 0."
        }
    }
}
