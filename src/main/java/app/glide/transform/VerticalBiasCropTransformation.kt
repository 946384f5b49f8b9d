/*
 * A Glide bitmap transformation that scales an image until it fills the requested size and crops
 * the overflow. Horizontal overflow stays centered, while vertical overflow is split by the bias
 * fraction. transform delegates to transformBitmap, which builds a scale-and-translate matrix,
 * takes a target bitmap from the pool and draws into it through drawScaled.
 */
package app.glide.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class VerticalBiasCropTransformation(private val bias: Float) : BitmapTransformation() {

    /**
     * The bias is part of the key string, so crops of one source made with different biases are
     * cached separately.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val id = "cz.garrimex.loterie.core.glide.VerticalBiasCrop$bias"
        messageDigest.update(id.toByteArray(Key.CHARSET))
    }

    /**
     * Scales [toTransform] so that it covers [outWidth] x [outHeight], centering it
     * horizontally and placing it vertically according to [bias].
     *
     * @return the transformed bitmap
     */
    private fun transformBitmap(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // When the size already matches, the source is returned as is and no pool bitmap is taken.
        if (width == outWidth && height == outHeight) {
            return toTransform
        }

        var left = 0.0f
        var top = 0.0f
        val scale: Float

        val m = Matrix()
        // Cross-multiplying compares the aspect ratios without division: for a 200x100 source into
        // 100x100, 20000 > 10000, so scale is 1.0 and left is (100 - 200) * 0.5 = -50, centering
        // the crop.
        if (width * outHeight > outWidth * height) {
            scale = outHeight / height.toFloat()
            left = (outWidth - width * scale) * 0.5f
        } else {
            scale = outWidth / width.toFloat()
            // For a 100x200 source into 100x100, scale is 1.0 and top is -100 * bias: a bias of 0
            // keeps the top, 0.5 centers and 1 keeps the bottom.
            top = (outHeight - height * scale) * this.bias
        }
        m.setScale(scale, scale)
        m.postTranslate(left + 0.5f, top + 0.5f)

        val result = pool.get(outWidth, outHeight, toTransform.config)
        TransformationUtils.setAlpha(toTransform, result)
        drawScaled(toTransform, result, m)
        return result
    }

    private fun drawScaled(source: Bitmap, target: Bitmap, matrix: Matrix) {
        val canvas = Canvas(target)
        val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(source, matrix, paint)
        // Detaches the canvas from the target bitmap once drawing is done.
        canvas.setBitmap(null)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return transformBitmap(pool, toTransform, outWidth, outHeight)
    }

    companion object {

    }
}
