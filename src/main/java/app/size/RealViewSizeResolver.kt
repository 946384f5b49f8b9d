package app.size

import android.view.View

/**
 * A [ViewSizeResolver] for the given [view].
 */
data class RealViewSizeResolver(
    override val view: View,
    override val subtractPadding: Boolean
) : ViewSizeResolver
