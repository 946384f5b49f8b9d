package images

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter

/** The transformations that fit a loaded bitmap to this view as its scale type does. */
fun ImageView.imageTransformations(): Array<Transformation<Bitmap>> =
    arrayOf(if (scaleType == ImageView.ScaleType.CENTER_CROP) CenterCrop() else FitCenter())
