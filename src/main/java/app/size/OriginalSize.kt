package app.size

import kotlinx.parcelize.Parcelize

/** Resolve the size as the size of the source image. */
@Parcelize
object OriginalSize : Size() {

    /**
     * Returns a constant string rather than the default object identity text.
     */
    override fun toString() = "freeze.coil.size.OriginalSize"
}
