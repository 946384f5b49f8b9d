package cz.garrimex.loterie.scan.scannedticket

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import resources.R

/**
 * The scan's hint (ScannedTicketNavigation.toScanHint): the code read belongs to no ticket, so the player is told
 * which code of the ticket to scan; the button opens the scanner again.
 */
class ScanHintDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.scan_hint_title)
            .setMessage(R.string.scan_hint_text)
            .setPositiveButton(R.string.scan_hint_again) { _, _ ->
                // A new scanner in place of the scan that read the wrong code (a scanner stops at its first code).
                findNavController().navigate(R.id.scan_graph, null, navOptions { popUpTo(R.id.scan_graph) { inclusive = true } })
            }
            .create()
}
