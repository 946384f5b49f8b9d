/*
 * Image helpers for ImageView built on Glide. setErrorImage shows an icon chosen by a throwable
 * mapper, loadImage fetches a remote image with an optional Referer header, and loadDrawable loads
 * a local drawable. Both loading paths end in the same transformation chain from
 * createTransformations. loadImage calls loadImageWithReferrer only when a referrer is given.
 */
@file:JvmName("ImageViewBindings")

package app.binding3

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.defaults.createTransformations
import app.res2.DimenIds
import app.state.ThrowableCodeMapper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

fun ImageView.setErrorImage(throwable: Throwable?, mapper: ThrowableCodeMapper) {
    setImageResource(mapper.mapCode(throwable))
}

fun ImageView.loadImage(url: String?, referrer: String?) {
    val glide = Glide.with(this)
    val request =
        if (referrer == null) glide.load(url) else glide.loadImageWithReferrer(url, referrer)
    request.transform(*createTransformations()).into(this)
}

fun RequestManager.loadImageWithReferrer(url: String?, referrer: String): RequestBuilder<Drawable> {
    // GlideUrl rejects a null or empty URL, so those cases go through the plain load path and
    // Glide handles the missing model itself.
    if (url.isNullOrEmpty()) return load(url)

    val glideUrl = GlideUrl(
        url,
        LazyHeaders.Builder().addHeader("Referer", referrer).build()
    )
    return load(glideUrl)
}

fun ImageView.loadDrawable(
    drawableId: Int,
    drawableSize: Int? = null,
    monochrome: Boolean = false
) {
    val drawable = ContextCompat.getDrawable(context, drawableId)
    val request = Glide.with(this).load(drawable)
        .run { if (monochrome) transition(DrawableTransitionOptions.withCrossFade()) else this }
    request.transform(*createTransformations(drawableSize ?: DimenIds.dimen13)).into(this)
}
