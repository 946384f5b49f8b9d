package app.size

import android.os.Parcelable

/**
 * A base class for [SizeResolver.size] with built-in implementations.
 *
 * @see PixelSize
 * @see OriginalSize
 */
sealed class Size : Parcelable
