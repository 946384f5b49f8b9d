/*
 * Shows a bottom sheet that scans loyalty card barcodes with the camera and passes the decoded
 * text to the view model. onViewCreated sets the hint, builds the scanner, subscribes to view
 * model events and then asks for camera permission. A grant attaches the result callback, and a
 * refusal shows a snackbar and closes the sheet. Later view model events decide whether the sheet
 * goes back, opens the cards screen or shows one of two error snackbars.
 */
package cz.garrimex.loterie.loyalty.scanning

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import scanner.BarcodeScanner
import com.google.zxing.BarcodeFormat
import cz.garrimex.loterie.loyalty.R
import cz.garrimex.loterie.loyalty.empty.BaseBottomSheetFragment
import databinding.LoyaltyScanningBinding
import app.defaults.popBackStackSafely as goBack
import app.defaults.navigateToDirections as navigateSafely
import app.snackbar.makeSnackbar

/*
    Loyalty program barcode scanning
 */
class LoyaltyScanningFragment :
    BaseBottomSheetFragment<LoyaltyScanningBinding, LoyaltyScanningViewModel>(
        R.layout.fragment_loyalty_scanning,
        LoyaltyScanningViewModel::class
    ) {

    /**
     * Assigned in onViewCreated before the permission request is launched, so the permission
     * callback always finds it set.
     */
    private lateinit var scanner: BarcodeScanner

    /**
     * Registered as a property initializer, so registration happens during fragment construction,
     * before the fragment is created, as registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onPermissionResult(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding()
        // Must run before the permission launch below, because a granted result goes straight to
        // startScanning, which reads this field.
        scanner = createScanner()
        observeViewModel()
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startScanning()
        } else {
            showPermissionDeniedDialog()
        }
    }

    private fun setupBinding() {
        binding.setHintProvider { context ->
            context.getString(R.string.loyalty_card_scan_code_instructions)
        }
    }

    private fun observeViewModel() {
        observe(viewModel.navigateBack()) {
            findNavController().goBack()
        }
        observe(viewModel.openCards()) {
            findNavController().navigateSafely(LoyaltyScanningFragmentDirections.openCards(true))
        }
        observe(viewModel.incorrectCodeEvent()) {
            makeSnackbar(
                R.string.error_loyalty_card_incorrect_code_message_no_code
            ).show()
        }
        observe(viewModel.contactSupportEvent()) {
            makeSnackbar(
                R.string.error_loyalty_card_incorrect_code_message_contact_support
            ).show()
        }
    }

    /**
     * Decoding is limited to CODE_128, and the scanner gets the fragment, the barcode view, the
     * flash button with its on and off icons, and the view model.
     */
    private fun createScanner(): BarcodeScanner {
        return BarcodeScanner(
            listOf(BarcodeFormat.CODE_128),
            this@LoyaltyScanningFragment,
            binding.scanLayout.barcodeView,
            binding.scanLayout.imageButtonFlash,
            viewModel,
            R.drawable.ic_flash_on,
            R.drawable.ic_flash_off
        )
    }

    /**
     * The result callback is attached only after permission is granted, and each decoded text is
     * forwarded unchanged for the view model to validate.
     */
    private fun startScanning() {
        scanner.setOnResult {
            viewModel.onCodeScanned(it.text)
        }
    }

    /**
     * A refusal shows a snackbar and then pops the sheet, so the scanner closes instead of waiting
     * for a later grant.
     */
    private fun showPermissionDeniedDialog() {
        makeSnackbar(R.string.error_loyalty_no_permission).show()
        findNavController().goBack()
    }
}
