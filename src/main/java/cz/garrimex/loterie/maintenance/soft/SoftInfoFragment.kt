/*
 * Presents a notification-style error in a bottom sheet that closes only when the view model emits
 * an event. onCreate turns off cancelling, and onViewCreated attaches tracking with an error model
 * built lazily from the navigation text. It then starts observing events and forces the sheet
 * fully expanded, so the dialog must already be a BottomSheetDialog by then.
 */
package cz.garrimex.loterie.maintenance.soft

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.errors2.ErrorScreenProvider
import app.errors2.ProductProvider
import app.screen.GeneralErrorType
import app.softinfo.SoftInfoFragmentArgs
import app.softinfo.SoftInfoViewModel
import app.tracking4.ScreenTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.di.ResourceIdsExtra

class SoftInfoFragment : SoftInfoFragmentBase<SoftInfoViewModel>(ResourceIdsExtra.softInfoLayout, SoftInfoViewModel::class) {

    private val args: SoftInfoFragmentArgs by navArgs()
    private val errorModel: ProductProvider by lazy {
        ErrorScreenProvider(
            "errorNotification",
            GeneralErrorType("notification"),
            args.text,
        )
    }

    lateinit var tracker: ScreenTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, errorModel)
        observeNavigation()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks dismissal by back press and by touches outside the sheet, leaving
        // observeNavigation as the way out.
        isCancelable = false
    }

    private fun observeNavigation() {
        // The emitted value is ignored, and each event's arrival alone pops this sheet off the
        // back stack.
        observeWithViewLifecycle(viewModel.events) {
            findNavController().popBackStackSafely()
        }
    }
}
