package app.photo

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.FileNotFoundException

/**
 * The smallest side length that downsampling in calculateSampleOptions keeps at or above.
 */
private const val IMAGE_SIZE = 400
/**
 * Saves a compressed version of the provided photo [fileUri] to the cache directory and returns a
 * new URI for the saved file.
 *
 * @param context The context.
 * @param fileUri The photo URI.
 * @param quality The JPEG quality.
 * @return The new URI of the saved image file.
 */
internal fun saveCompressedPhoto(context: Context, fileUri: Uri, quality: Int): Uri {
    val resolver = context.contentResolver
    // Decoded at full resolution without sample options, unlike loadBitmap. The !! below throws if
    // decoding returned null.
    val bitmap = resolver.openInputStream(fileUri)?.use { BitmapFactory.decodeStream(it) }

    val photoFile = getPhotoFile(context)
    val bos = BufferedOutputStream(photoFile.outputStream())
    try {
        // Orientation is read from the source because the JPEG written below carries no Exif, so the
        // rotation must be baked into the pixels.
        val orientation = readExifOrientation(fileUri, context)
        applyExifOrientation(bitmap!!, orientation).compress(Bitmap.CompressFormat.JPEG, quality, bos)
    } finally {
        // Closing flushes the buffered bytes; the file is incomplete until then.
        bos.close()
    }

    // This is a file URI, not a FileProvider content URI like getFileUri returns.
    return Uri.fromFile(photoFile)
}

/**
 * Creates an Android "GetContent" intent with the provided [fileType].
 *
 * @param fileType The MIME type of content to query. Defaults to images.
 * @param acceptTypes Any relevant MIME types to filter the query.
 * @return Returns an intent to be used with the photo picker.
 */
internal fun createGetContentIntent(
    fileType: String = "image/*",
    acceptTypes: Array<String>? = null
): Intent {
    return Intent(Intent.ACTION_GET_CONTENT).apply {
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        if (acceptTypes != null) {
            putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
        }
        type = fileType
    }
}

/**
 * Calculate the sample options with the inSampleSize set to a power of 2.
 *
 * @param resolver The [ContentResolver] to resolve the URI.
 * @param uri The photo URI.
 * @return The [BitmapFactory.Options] with the [inSampleSize] set to a power of 2.
 */
@Throws(FileNotFoundException::class)
fun calculateSampleOptions(resolver: ContentResolver, uri: Uri): BitmapFactory.Options {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // Only outWidth and outHeight are filled. The stream is consumed, so the real decode needs a
    // fresh one.
    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }

    var inSampleSize = 1

    var w = options.outWidth
    var h = options.outHeight

    // Halve while both halves stay at or above 400. For 3000x2000 this gives 1500x1000, then
    // 750x500, so inSampleSize is 4. If the bounds could not be read, the loop does not run and
    // the size stays 1.
    while (w / 2 >= IMAGE_SIZE && h / 2 >= IMAGE_SIZE) {
        w /= 2
        h /= 2

        inSampleSize *= 2
    }

    // These are new options, so inJustDecodeBounds is off for the real decode.
    return BitmapFactory.Options().apply {
        this.inSampleSize = inSampleSize
    }
}

/**
 * Creates an Android "IMAGE_CAPTURE" intent with the provided [photoFileUri].
 *
 *  @param photoFileUri The photo's URI.
 *  @return Returns an intent to be used with the camera.
 */
internal fun createCaptureIntent(photoFileUri: Uri): Intent {
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // With EXTRA_OUTPUT the camera writes the full image to this URI rather than returning a
        // thumbnail in the result.
        putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri)
    }
}
