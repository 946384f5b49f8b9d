/*
 * Resolves a view's target size in pixels, either at once when the view already has usable
 * dimensions or by suspending until a pre-draw pass yields them. size() first tries measureSize().
 * If that fails, it registers an OnPreDrawListener that retries measurement on every pre-draw and
 * resumes the coroutine with the first positive width and height. Each dimension comes from the
 * layout parameter, otherwise from the laid-out size, with padding taken off both when
 * subtractPadding is set, and otherwise from the display extent for WRAP_CONTENT. The listener is
 * removed once a size is found or when the waiting coroutine is cancelled.
 */
package app.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Resolve the size of a view by waiting for the view's layout to be performed.
 *
 * @see SizeResolver
 */
interface ViewSizeResolver : SizeResolver {

    val view: View

    /**
     * When true, horizontal or vertical padding is subtracted from the layout parameter and view
     * size before either counts as positive.
     */
    val subtractPadding: Boolean

    companion object Factory {
        /**
         * Defaults subtractPadding to true, so callers get the content area unless they opt out.
         */
        operator fun invoke(
            view: View,
            subtractPadding: Boolean = true
        ): ViewSizeResolver = RealViewSizeResolver(view, subtractPadding)
    }

    override suspend fun size(): PixelSize {
        // Fast path: the view is already laid out.
        measureSize()?.let { return it }

        // Slow path: suspend and wait for the view to be laid out.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {

                // Keeps the continuation from being resumed twice if onPreDraw fires again before
                // the removal takes effect.
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val pixelSize = measureSize()

                    if (pixelSize != null) {
                        removeListener(
                            viewTreeObserver = viewTreeObserver,
                            listener = this
                        )

                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(pixelSize)
                        }
                    }

                    // Returning true lets the current frame draw; measuring never cancels a pass.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Unregisters the listener if the waiting coroutine is cancelled, so it stops
            // measuring a view nobody awaits.
            continuation.invokeOnCancellation {
                removeListener(
                    viewTreeObserver = viewTreeObserver,
                    listener = preDrawListener
                )
            }
        }
    }

    private fun measureSize(): PixelSize? {
        val width = measureWidth()
        val height: Int

        // Height is measured only after width is positive; either failing yields null, which sends
        // size() down the waiting path.
        if (width > 0) {
            height = measureHeight()

            if (height > 0) {
                return PixelSize(width, height)
            }
        }
        return null
    }

    private fun measureWidth(): Int {
        val params = view.layoutParams

        return measureDimension(
            param = params?.width ?: -1,
            size = view.width,
            paddingSize = if (subtractPadding) {
                view.paddingLeft + view.paddingRight
            } else {
                0
            },
            isWidth = true
        )
    }

    private fun measureHeight(): Int {
        val params = view.layoutParams

        return measureDimension(
            param = params?.height ?: -1,
            size = view.height,
            paddingSize = if (subtractPadding) {
                view.paddingTop + view.paddingBottom
            } else {
                0
            },
            isWidth = false
        )
    }

    @Suppress("KotlinConstantConditions")
    private fun measureDimension(
        param: Int,
        size: Int,
        paddingSize: Int,
        isWidth: Boolean
    ): Int {
        // Example: a param of 300 with 20 padding gives 280, while MATCH_PARENT (-1), WRAP_CONTENT
        // (-2) or missing params (mapped to -1) go non-positive and fall through.
        val paramSize = param - paddingSize
        if (paramSize > 0) {
            return paramSize // Use the layout parameter (minus padding).
        }

        val viewSize = size - paddingSize
        if (viewSize > 0) {
            return viewSize // Use the view's size (minus padding), if it's laid out.
        }

        // Reached only when the view has no positive size yet; the display extent is returned with
        // no padding subtracted.
        if (param == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Use the total display size.
            val context = view.context
            val maxSize = context.resources.displayMetrics
                .run { if (isWidth) widthPixels else heightPixels }
            return maxSize
        }

        // -1 tells measureSize() the dimension is still unknown, as for MATCH_PARENT before the
        // first layout.
        return -1
    }

    private fun removeListener(
        viewTreeObserver: ViewTreeObserver,
        listener: ViewTreeObserver.OnPreDrawListener
    ) {
        // A dead observer can no longer be used, so removal goes through the view's current
        // observer instead.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
