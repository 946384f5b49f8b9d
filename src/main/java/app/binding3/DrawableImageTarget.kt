/*
 * Glide target that puts the loaded, placeholder and error drawables into the background of any
 * View, not into an ImageView's source.
 */
package app.binding3

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class DrawableImageTarget(view: View) : CustomViewTarget<View, Drawable>(view) {

    /**
     * The transition is ignored, so the resource appears without animation.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.background = placeholder
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.background = errorDrawable
    }
}
