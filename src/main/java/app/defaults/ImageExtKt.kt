package app.defaults

import android.widget.ImageView
import app.res2.StyleIds
import com.bumptech.glide.Glide

/** Loads the placeholder image named by a string resource into this view. */
fun ImageView.loadPlaceholder() {
    // dontAnimate shows the image without Glide's transition.
    Glide.with(this).load(context.getString(StyleIds.placeholderImage))
        .dontAnimate().into(this)
}
