/*
 * View helpers: Glide transformations for rounded, cropped images, and a check for a bottom
 * system-bar inset.
 */
package app.defaults

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.res2.R

/**
 * The image is cropped first and then rounded, so the corners are cut on the cropped bitmap.
 */
fun View.createTransformations(dimension: Int = R.dimen.corner_radius): Array<BitmapTransformation> =
    arrayOf(
        CenterCrop(),
        RoundedCorners(context.resources.getDimension(dimension).toInt())
    )

/**
 * Only the bottom inset counts; with no root insets, as on a detached view, the result is false.
 */
fun View.hasSystemBarInset(): Boolean =
    ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.systemBars())?.let { it.bottom > 0 } == true
