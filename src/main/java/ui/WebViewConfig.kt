package ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import loyalty.R

/** A web view screen's loader: the picture shown while its page loads. */
class WebViewConfig(context: Context) {
    val loader: Drawable? = ContextCompat.getDrawable(context, R.drawable.loyalty_web_view_loader)
}
