/*
 * Implements ChooserHost for a Fragment and registers its result launchers when it is constructed.
 * A file request from the page is stored in filePathCallback and opens the chooser dialog. On the
 * camera path, the class asks for permission, creates a temp photo file, remembers its URI in
 * cameraUri and returns that URI on success. The file path returns the picked content URI. A
 * denial, a cancellation or a missing context, file or URI answers the page with null through
 * cancelChooser.
 */
package app.webview.chooser

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.photo.createCaptureIntent
import app.photo.createTempPhotoFile
import app.photo.getFileUri

class FileChooser(fragment: Fragment, override val fileType: String = "*/*") : ChooserHost {

    override var filePathCallback: ValueCallback<Array<Uri>>? = null
    override var webView: WebView? = null
    override val fileCallback = object : FileCallback {

        override fun onFileSelected(filePathCallback: ValueCallback<Array<Uri>>) {
            this@FileChooser.filePathCallback = filePathCallback
            showChooserDialog()
        }
    }

    /**
     * Launchers are registered in property initializers because registerForActivityResult must be
     * called before the fragment is started.
     */
    override val permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

        if (isGranted) {
            // The elvis below fires when the context, the temp file or its URI is null, since each
            // let then yields null. Launching the camera yields Unit.
            fragment.context?.let { context ->
                createTempPhotoFile(context)?.let { file ->
                    getFileUri(file, context)?.let { uri ->
                        cameraUri = uri.toString()
                        cameraLauncher.launch(createCaptureIntent(uri))
                    }
                }
            } ?: cancelChooser()
        } else cancelChooser()
    }

    val cameraLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->

        if (activityResult.resultCode == Activity.RESULT_OK) {

            // cameraUri holds the URI saved before the camera launched, which is where the photo
            // was written.
            filePathCallback?.onReceiveValue(arrayOf(Uri.parse(cameraUri)))

        } else cancelChooser()
    }

    override val fileLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->

        if (activityResult.resultCode == Activity.RESULT_OK) {

            activityResult.data?.let { data ->

                cameraUri = data.dataString

                filePathCallback?.onReceiveValue(arrayOf(Uri.parse(data.dataString)))
            } ?: cancelChooser()

        } else cancelChooser()
    }

    var cameraUri: String? = ""
}
