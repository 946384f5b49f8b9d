package app.ui.haze

import dev.chrisbanes.haze.f_2
import r0.A0_2

/**
 * Raises the alpha of this tint's colour in proportion to [boost], capped at fully opaque.
 * The tint is returned unchanged when e() is set; a NaN boost uses [HazeDefaults.boost].
 */
fun f_2.boostForFallback(boost: Float): f_2 {
    if (e() != null) return this
    val resolvedBoost = if (boost.isNaN()) HazeDefaults.boost else boost
    val newTint = scaleAlpha(f(), resolvedBoost)
    return c(newTint)
}

private fun scaleAlpha(color: A0_2, amount: Float): A0_2 {
    // For example, alpha 0.5 with boost 36 becomes 0.5 × 1.5 = 0.75. A boost of 72 doubles the
    // alpha.
    val newAlpha = (color.o() * (1f + (amount / 72f))).coerceAtMost(1f)
    return color.l(newAlpha)
}
