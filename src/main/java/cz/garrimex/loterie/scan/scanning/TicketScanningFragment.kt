/*
 * Runs a camera barcode scan in a bottom sheet and routes the view model's events to navigation,
 * error display or closing. On view creation it wires the close button, builds a scanner limited
 * to CODE_128 and PDF_417, records a screen view and subscribes to events. The result handler is
 * set only after the view model requests camera permission and the user grants it. Each decoded
 * result's format and text go to the view model, which then emits an event to open or check a
 * ticket.
 */
package cz.garrimex.loterie.scan.scanning

import app.screen.ScreenRoute as ScreenCategory
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import cz.garrimex.loterie.wincheck.ui.WincheckUseCase
import dagger.hilt.android.AndroidEntryPoint
import databinding.TicketScanningBinding
import app.errors2.MeasuredLoadTimeScreenProvider as ScreenEvent
import javax.inject.Inject
import app.defaults.navigateToDirections as safeNavigate
import app.defaults.popBackStackSafely as navigateBack
import resources.R
import scanner.BarcodeScanner
import app.snackbar.makeSnackbar as makeErrorSnackbar
import app.tracking4.DefaultTracker as Tracker
import transition.showError

@AndroidEntryPoint
class TicketScanningFragment : BaseBottomSheetFragment<TicketScanningBinding, TicketScanningViewModel>(R.layout.ticket_scanning, TicketScanningViewModel::class) {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Assigned in onViewCreated before the observers are subscribed, so a permission grant finds
     * it set.
     */
    private lateinit var scanner: BarcodeScanner

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts; a grant starts scanning, a denial shows a snackbar and closes the sheet.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onCameraPermissionResult(isGranted)
    }

    private fun observeViewModel() {
        observe(viewModel.requestCameraPermission) { permissionLauncher.launch(Manifest.permission.CAMERA) }
        observeEvent(viewModel.openTicket) { ticket ->
            val direction = TicketScanningNavigation.toTicket(ticket)
            findNavController().safeNavigate(direction)
        }
        observeEvent(viewModel.checkTicket) { ticket ->
            val direction = TicketScanningNavigation.toTicketWithUseCase(
                R.id.scan_graph,
                ticket,
                WincheckUseCase.SCANNED
            )
            findNavController().safeNavigate(direction)
        }
        // Scan errors are only logged; the user sees no message.
        observeEvent(viewModel.scanError, ErrorLogger)
        observeEvent(viewModel.close) { findNavController().navigateBack() }
        observeEvent(viewModel.error) { error ->
            requireActivity().showError(error)
        }
        // Unlike a plain error, a fatal error also closes the sheet after being shown.
        observeEvent(viewModel.fatalError) { error ->
            requireActivity().showError(error)
            findNavController().navigateBack()
        }
    }

    private fun showPermissionDenied() {
        makeErrorSnackbar(R.string.camera_permission_denied).show()
        // Scanning cannot proceed without the camera, so the sheet closes.
        findNavController().navigateBack()
    }

    private fun startScanning() {
        // Only the format and text of each result are forwarded.
        scanner.setOnResult { result ->
            viewModel.onBarcodeScanned(result.barcodeFormat, result.text)
        }
    }

    private fun onCancelClick() {
        viewModel.onCloseClick()
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startScanning()
        } else {
            showPermissionDenied()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.toolbar.buttonClose.setOnClickListener { onCancelClick() }
        binding.barcodeView.clipToOutline = true

        // The view model, the flash button and its two icons are passed in together with the view
        // that shows the camera.
        scanner = BarcodeScanner(
            listOf(BarcodeFormat.CODE_128, BarcodeFormat.PDF_417),
            this,
            binding.barcodeView,
            binding.imageButtonFlash,
            viewModel,
            R.drawable.ic_flash_on,
            R.drawable.ic_flash_off
        )

        tracker.track(ScreenEvent(ScreenCategory.OTHER, "betScan"))

        // Subscribed after the scanner is built, so a permission request cannot reach
        // startScanning before the scanner exists.
        observeViewModel()
    }
}
