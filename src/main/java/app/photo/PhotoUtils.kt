package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Load a downsampled bitmap from the provided URI.
 *
 *  @param context The context.
 *  @param fileUri The photo URI.
 *  @return The loaded bitmap.
 */
fun loadBitmap(context: Context, fileUri: Uri): Bitmap {
    val resolver = context.contentResolver
    val stream = resolver.openInputStream(fileUri)
    // decodeStream returns null for data it cannot decode, so the !! turns an unreadable image
    // into a NullPointerException. The sample options read the bounds through a separate stream of
    // their own.
    return stream.use { BitmapFactory.decodeStream(it, null, calculateSampleOptions(resolver, fileUri))!! }
}

/**
 * Create a temporary file for the photo
 *
 *  @param context The context
 *  @return The temporary file, or null if the temporary
 *          file could not be created.
 */
fun createTempPhotoFile(context: Context): File? {
    val storageDir = context.cacheDir

    return try {
        File.createTempFile("photo", ".jpg", storageDir).apply {
            deleteOnExit()
        }
    } catch (e: Exception) {
        // Any failure to create the file, such as an unwritable cache directory, yields null
        // instead of throwing, so callers must handle null.
        null
    }
}

/**
 * Get a Uri for the given file with the Android FileProvider.
 *
 *  @param file The temporary file for the photo.
 *  @param context The context
 *  @return The content Uri from FileProvider.getUriForFile.
 */
fun getFileUri(file: File, context: Context): Uri {
    // The authority must match a provider declared as packageName + ".provider", and the file must
    // lie under a path that provider exposes, or getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        context, context.packageName + ".provider", file
    )
}

/**
 * Calculate the orientation of an Uri instance.
 *
 *  @param uri The Uri instance.
 *  @param context The context
 *  @return The orientation of the bitmap or defaults to 0.
 */
fun readExifOrientation(uri: Uri, context: Context): Int {
    return try {
        val resolver = context.contentResolver
        // A null stream gives ORIENTATION_UNDEFINED, and a readable image with no orientation tag
        // gives ORIENTATION_NORMAL. applyExifOrientation leaves both unrotated.
        resolver.openInputStream(uri)?.use { stream ->
            ExifInterface(stream).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } ?: ExifInterface.ORIENTATION_UNDEFINED
    } catch (e: Exception) {
        ExifInterface.ORIENTATION_UNDEFINED
    }
}

/*
* @return the photo File stored in the cache directory as photo.jpg
*/
fun getPhotoFile(context: Context): File {
    // The name is fixed, so every call returns the same file and each save overwrites the previous
    // photo.
    return File(context.cacheDir, "photo.jpg")
}

/**
 * Rotate a bitmap with the provided degrees.
 * @param bitmap The bitmap instance.
 * @param degrees The number of degress.
 * @return  The [bitmap] with the provided [degrees] rotation
 */

private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees)
    }

    // Filtering smooths the resampled pixels. A 90 or 270 degree turn swaps the sides, so 400x300
    // becomes 300x400.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Rotate a bitmap according to the provided Exif orientation
 * @param bitmap The bitmap instance
 * @param orientation The Exif orientation
 * @return bitmap: The bitmap rotated for the provided [orientation]
 */
fun applyExifOrientation(bitmap: Bitmap, orientation: Int): Bitmap {
    // Only pure rotations are applied. Mirrored orientations and undefined or normal values return
    // the same bitmap instance.
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
        else -> bitmap
    }
}

/**
* Convert a bitmap to a base64 String of its JPEG encoding (quality 10)
*/
fun Bitmap.toBase64(): String {
    // Quality 10 keeps the payload small at the cost of detail. Base64.DEFAULT wraps its output
    // with line breaks.
    ByteArrayOutputStream().use { bos ->
        compress(Bitmap.CompressFormat.JPEG, 10, bos)
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
    }
}
