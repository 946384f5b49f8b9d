/*
 * Fetches bonus banner images through Glide with the configured referrer, center-inside scaling
 * and rounded corners, either straight into an image view or as a cache preload. Both paths share
 * buildRequest, so a shown banner gets the same transforms as its preload. preloadBanner suspends
 * until Glide reports success or failure through BannerPreloadListener, which resumes the
 * coroutine with the banner or an exception.
 */
package app.bonus.banner

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import app.binding3.loadImageWithReferrer
import app.res2.CoreConfiguration
import app.res2.DimenIds
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import cz.garrimex.lansaro.model.response.bonus.Banner
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class UserBonusImageLoader(
    private val appContext: Context,
    private val configuration: CoreConfiguration,
) {
    /**
     * Connects Glide's callbacks to one continuation.
     */
    private class BannerPreloadListener(
        private val continuation: CancellableContinuation<Banner>,
        private val banner: Banner,
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            continuation.resumeWithException(Throwable("Banner image preload fail"))
            // Returning false lets Glide carry on with its usual target handling.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // Resumes with the same banner that was passed in, so callers get back their input
            // once its image is cached.
            continuation.resume(banner)
            return false
        }
    }

    private fun buildRequest(bannerUrl: String): RequestBuilder<Drawable> {
        // The radius is read from the dimension resource in pixels and truncated to an Int, since
        // RoundedCorners takes whole pixels.
        val radius = appContext.resources.getDimension(DimenIds.bannerCornerRadius).toInt()
        return Glide
            .with(appContext)
            .loadImageWithReferrer(bannerUrl, configuration.referrer)
            .transform(CenterInside(), RoundedCorners(radius))
    }

    fun loadInto(
        bannerUrl: String,
        imageView: AppCompatImageView,
    ) {
        buildRequest(bannerUrl).into(imageView)
    }

    suspend fun preloadBanner(banner: Banner): Banner =
        suspendCancellableCoroutine { cont ->
            val listener = BannerPreloadListener(cont, banner)
            // The banner's source field is the image URL.
            buildRequest(banner.source)
                .listener(listener)
                .preload()
        }
}
