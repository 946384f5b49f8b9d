/*
 * Builds Graph API POST requests to me/staging_resources that upload an image as a parcelable
 * resource labelled image/png. createStagingRequest dispatches on the Uri. File Uris with a path
 * go through createFileStagingRequest, which opens the file read-only, content Uris are wrapped
 * directly, and any other Uri is rejected with AppException.
 */
package staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import app.exceptions.AppException
import app.exceptions.HttpMethod
import com.facebook.AccessToken
import com.facebook.GraphRequest
import common.Utility
import java.io.File
import java.io.FileNotFoundException

internal object StagingRequests {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        session: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        val path = imageUri.path
        return when {
            // A file Uri whose path is null skips this branch and falls through to the content-Uri
            // check below.
            Utility.isFileUri(imageUri) && path != null -> {
                createFileStagingRequest(session, File(path), callback)
            }

            !Utility.isContentUri(imageUri) -> throw AppException("The image Uri must be either a file:// or content:// Uri")
            else -> {
                val file = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
                val args = Bundle(1).apply {
                    putParcelable("file", file)
                }
                GraphRequest(session, "me/staging_resources", args, HttpMethod.POST, callback)
            }
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createFileStagingRequest(
        session: AccessToken?,
        file: File?,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        // Throws FileNotFoundException if the file cannot be opened, before any request is built.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val request = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val args = Bundle(1).apply {
            putParcelable("file", request)
        }
        return GraphRequest(session, "me/staging_resources", args, HttpMethod.POST, callback)
    }
}
