/*
 * Loads an image URL into an ImageView through Glide with an optional drawable placeholder and an
 * optional weekly cache signature. It then applies a center crop followed by the transformations
 * from createTransformations. The request is built first, optionally given the signature, and is
 * then transformed and started by into, which targets this view.
 */
@file:JvmName("ImageViewExtensionsKt")

package view.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.binding3.loadImageWithReferrer
import app.defaults.createTransformations
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.syndicate.cache.WeekIdentifier
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

fun ImageView.loadImage(
    imageUrl: String,
    drawableRes: Int? = null,
    shouldAddSignature: Boolean = false,
    contentDescription: String? = null,
) {
    // A null drawableRes leaves the placeholder null.
    val drawablePlaceholder = drawableRes?.let {
        ContextCompat.getDrawable(context, it)
    }
    val glideRequest: RequestBuilder<Drawable> = Glide.with(this)
        .loadImageWithReferrer(imageUrl, contentDescription ?: "")
        .placeholder(drawablePlaceholder)

    if (shouldAddSignature) {
        glideRequest.signature(WeekIdentifier.currentWeek())
    }

    glideRequest
        .transform(CenterCrop(), *createTransformations())
        .into(this)
}
