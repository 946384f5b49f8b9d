package view.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.binding3.loadImageWithReferrer
import app.defaults.applyDefaults
import app.syndicate.cache.WeekIdentifier
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

fun ImageView.loadImage(
    imageUrl: String,
    drawableRes: Int? = null,
    shouldAddSignature: Boolean = false,
    contentDescription: String? = null,
) {
    val drawablePlaceholder = drawableRes?.let {
        n1.a_2.f(context, it)
    }
    // A null contentDescription is passed on as an empty string.
    val glideRequest: RequestBuilder<Drawable> = Glide.with(this)
        .loadImageWithReferrer(imageUrl, contentDescription ?: "")
        .placeholder(drawablePlaceholder)

    // The week key changes Glide's cache key, so cached images are reused within a week and
    // fetched again after.
    if (shouldAddSignature) {
        glideRequest.signature(WeekIdentifier.instance.currentWeek())
    }

    glideRequest
        .transform(a4.k_2(), *applyDefaults(this))
        .into(this)
}
