/*
 * Shows a technical shutdown screen whose message text comes from the navigation arguments, and
 * reports it to a screen tracker once the view exists. Back presses are swallowed for as long as
 * the fragment lives, and the error model is built lazily on its first use in onViewCreated, so
 * tracker must be assigned before that point.
 */
package cz.garrimex.loterie.maintenance.hard

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import app.di.ResourceIdsExtra
import app.errors2.ErrorScreenProvider
import app.errors2.ProductProvider
import app.cyvedex.CyveDexFragmentArgs
import app.cyvedex.CyveDexViewModel
import app.screen.GeneralErrorType
import app.tracking4.ScreenTracker
import app.ui.binding.TicketItemBinding

class CyveDexFragment : CyveDexFragmentBase<TicketItemBinding, CyveDexViewModel>(ResourceIdsExtra.cyveDexLayout, CyveDexViewModel::class) {

    private val args: CyveDexFragmentArgs by navArgs()

    private val technicalShutdownModel: ProductProvider by lazy {
        ErrorScreenProvider(
            "technicalShutdown",
            GeneralErrorType("technicalShutdown"),
            args.text
        )
    }

    lateinit var tracker: ScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is bound to this fragment's lifecycle, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Consumes back presses so this screen cannot be left
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, technicalShutdownModel)
    }
}
