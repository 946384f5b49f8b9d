package app.defaults

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DimenRes
import app.res2.StyleIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads the placeholder image named by a string resource into this view. */
fun ImageView.loadPlaceholder() {
    // dontAnimate shows the image without Glide's transition.
    Glide.with(this).load(context.getString(StyleIds.placeholderImage))
        .dontAnimate().into(this)
}

/** The app's usual image look: the whole image inside the view, its corners rounded by the given dimension. */
fun defaultTransformations(view: ImageView, @DimenRes cornerRadius: Int): Array<Transformation<Bitmap>> =
    arrayOf(CenterInside(), RoundedCorners(view.resources.getDimensionPixelSize(cornerRadius)))
