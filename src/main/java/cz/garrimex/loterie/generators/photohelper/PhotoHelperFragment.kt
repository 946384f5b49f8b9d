/*
 * Shows a bundled HTML page in a WebView and gets it a photo from the camera or gallery, which is
 * passed back into the page as Base64. The page reaches the view model through TicketJsBridge, and
 * the fragment reacts to four view model streams. A file dialog event opens the source chooser,
 * and a submitted URI is compressed, encoded and pushed into the page. A draw result navigates on
 * through PhotoHelperDirections, and an error is tracked and shown in a snackbar. For the camera,
 * permission comes first, then the target URI is stored as pending input, and it is submitted only
 * if capture returns RESULT_OK.
 */
package cz.garrimex.loterie.generators.photohelper

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController

import app.bets.model.ProductPage

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import coreresources.CoreStringIds
import app.res2.ThemeIds

import extensions.applyUserAgent
import app.defaults.configureSettings
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle

import generatorresources.LayoutIds
import generatorresources.StringIds

import java.io.File

import javax.inject.Inject

import app.photo.createCaptureIntent
import app.photo.createGetContentIntent
import app.photo.createTempPhotoFile
import app.photo.getFileUri
import app.photo.loadBitmap
import app.photo.saveCompressedPhoto
import app.photo.toBase64

import app.ticket3.TicketInteractorViewModel
import app.ticket3.TicketJsBridge

import app.screen.ScreenRoute

import app.snackbar.makeSnackbarWithText

import app.ticket.model2.TicketAndFlow

import app.tracking4.ScreenTracker

import app.errors2.ActivityScreenProvider
import app.errors2.ThrowableErrorProvider

/**
 * The layout id and view model class go to the base class, which supplies the viewModel and
 * binding used below.
 */
class PhotoHelperFragment : PhotoHelperFragmentBase(
    LayoutIds.fragmentPhotoHelper,
    TicketInteractorViewModel::class,
) {

    /**
     * Must be injected before onViewCreated, which attaches it; reading it earlier throws, because
     * it is lateinit.
     */
    @Inject
    lateinit var tracker: ScreenTracker
    /**
     * One source object serves both the screen attachment and the error events, so the two are
     * tracked under the same route and name.
     */
    private val helperSource: ActivityScreenProvider =
        ActivityScreenProvider(ScreenRoute.HELPER, "fotohelper")

    /**
     * All three launchers are registered as property initializers during construction, because the
     * Activity Result API rejects registration once the fragment has been created.
     */
    private val cameraPermissionLauncher =
        this.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            this.onCameraPermissionResult(it)
        }
    private val cameraCaptureLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            this.onCameraCaptureResult(it)
        }
    private val galleryLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            this.onGalleryResult(it)
        }

    private fun observeViewModel() {
        val vm = this.viewModel
        // Each draw result leads to a navigation, passing the product page's raw value as the
        // tracking string.
        this.observeWithViewLifecycle(vm.drawResults, this::onTicketAndFlowReady)
        this.observeWithViewLifecycle(vm.errors, this::onError)
        this.observeWithViewLifecycle(vm.fileDialogEvent) { this.showPhotoSourceDialog() }
        this.observeWithViewLifecycle(vm.submitResult, this::onPhotoUriReceived)
    }

    private fun onTicketAndFlowReady(ticketAndFlow: TicketAndFlow) {
        val flow = ticketAndFlow.flow
        val ticket = ticketAndFlow.ticket
        val direction = PhotoHelperDirections.create(flow, ProductPage.PHOTO_HELPER.rawValue, ticket)
        this.findNavController().navigateToDirections(direction)
    }

    private fun onError(error: Throwable) {
        val errorMessage = this.getString(StringIds.photoHelperError)
        // The same localized message goes to tracking and to the snackbar, and the underlying
        // throwable is kept in the tracked event.
        this.tracker.track(ThrowableErrorProvider(this.helperSource, error, errorMessage))
        this.makeSnackbarWithText(errorMessage).show()
    }

    private fun onPhotoUriReceived(uriString: String) {
        val uri = Uri.parse(uriString)
        // The compressed copy, not the original URI, is decoded and encoded. So the page receives
        // the smaller image.
        val compressedUri = saveCompressedPhoto(this.requireContext(), uri, 10)
        val base64 = loadBitmap(this.requireContext(), compressedUri).toBase64()
        this.sendPhotoToWebView(base64)
    }

    private fun setupWebView() {
        this.binding.webView.let { wv ->
            wv.applyUserAgent(CoreStringIds.userAgent)
            wv.settings.configureSettings()
            // The page script must call the bridge under the name "PhotohelperBridge". Its calls
            // drive the view model, which then emits the events observed above.
            wv.addJavascriptInterface(TicketJsBridge(this.viewModel), "PhotohelperBridge")
            wv.webViewClient = WebViewClient()
            wv.loadUrl("file:///android_asset/photohelper-mobile/index.html")
        }
    }

    private fun showPhotoSourceDialog() {
        MaterialAlertDialogBuilder(this.requireContext(), ThemeIds.dialogTheme)
            .setTitle(StringIds.photoSourceTitle)
            .setMessage(StringIds.photoSourceMessage)
            .setPositiveButton(StringIds.photoSourceCamera, this::onRequestCameraPermission)
            .setNegativeButton(StringIds.photoSourceGallery, this::onOpenGallery)
            .setNeutralButton(StringIds.photoSourceCancel, null)
            .show()
    }

    /**
     * The dialog and which parameters are unused. They exist so the method matches the button
     * click listener signature.
     */
    private fun onRequestCameraPermission(dialog: DialogInterface?, which: Int) {
        this.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun onOpenGallery(dialog: DialogInterface?, which: Int) {
        this.galleryLauncher.launch(createGetContentIntent())
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            // Every early return here ends the attempt silently: a detached fragment, or a temp
            // file that could not be created. A denied permission also does nothing.
            val context = this.context ?: return

            val photoFile: File = createTempPhotoFile(context) ?: return
            val photoUri: Uri = getFileUri(photoFile, context)

            // The URI is stored before the camera starts because the camera writes to that URI and
            // its result intent is not read. submitPendingInput later picks the URI up from the
            // view model.
            this.viewModel.setPendingInput(photoUri.toString())
            val intent: Intent = createCaptureIntent(photoUri)
            this.cameraCaptureLauncher.launch(intent)
        }
    }

    private fun onCameraCaptureResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            this.viewModel.submitPendingInput()
        }
    }

    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // For the gallery, the chosen item's URI comes in the result intent, so it is stored
            // and submitted at once. A null intent is ignored.
            result.data?.let {
                this.viewModel.setPendingInput(it.dataString)
                this.viewModel.submitPendingInput()
            }
        }
    }

    // Hands the Base64-encoded photo to the page script
    private fun sendPhotoToWebView(base64String: String) {
        // The Base64 text is placed inside single quotes in a javascript: URL, which runs the call
        // in the loaded page. So Photohelper must already exist when this runs.
        this.binding.webView.loadUrl("javascript:Photohelper.setPhoto('$base64String')")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: tracking is attached first, then the WebView is set up before
        // observing begins, so any event that arrives finds the page and bridge already in place.
        this.tracker.attach(this.viewLifecycleOwner, this.helperSource)
        this.setupWebView()
        this.observeViewModel()
    }

    companion object
}
