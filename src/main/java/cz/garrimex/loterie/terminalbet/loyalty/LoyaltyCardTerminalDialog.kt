/*
 * Shows a loyalty card's number as text and draws its barcode into an image view, closing the
 * dialog whenever the view model emits a back-navigation event. The view model is told when the
 * view is created, when observers are wired and ready, and when the barcode has been drawn. On
 * view teardown the view model is notified and the encoder cleared before the base class runs its
 * own teardown.
 */
package cz.garrimex.loterie.terminalbet.loyalty

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.loyalty.card.BarcodeEncoder
import app.defaults.popBackStackSafely as navigateBack
import cz.garrimex.loterie.loyalty.R
import java.lang.ref.WeakReference
import javax.inject.Inject
import sj.WeakActivityObserver
import databinding.LoyaltyCardTerminalBinding

class LoyaltyCardTerminalDialog : BaseTerminalDialog<LoyaltyCardTerminalBinding, LoyaltyCardTerminalViewModel>(
    R.layout.loyalty_card_terminal, LoyaltyCardTerminalViewModel::class
) {

    @Inject
    lateinit var encoder: BarcodeEncoder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
        setupObservers()
        lifecycle.addObserver(WeakActivityObserver(WeakReference(requireActivity())))
        // Called only after setupObservers, so anything the view model emits on readiness already
        // has an observer.
        viewModel.onViewReady()
    }

    override fun onDestroyView() {
        viewModel.onViewDestroyed()
        // Runs before super.onDestroyView, so both calls happen while the base class has not yet
        // torn the view down.
        encoder.clear()
        super.onDestroyView()
    }

    private fun setupObservers() {
        viewModel.navigateBack.observeEvent {
            findNavController().navigateBack()
        }
        // A null card or a null number leaves the text and the barcode as they were.
        viewModel.cardNumber.observe { cardNumber ->
            cardNumber?.number?.let { number ->
                binding.content.cardNumber.text = number
                // Posting queues the drawing on the view, so it runs after pending layout and the
                // image view has its size.
                binding.content.imageLoyaltyCardBarcode.post {
                    drawBarcode(number)
                }
            }
        }
        viewModel.navigateBack.observeEvent {
            findNavController().navigateBack()
        }
    }

    private fun drawBarcode(cardNumber: String) {
        encoder.draw(
            cardNumber,
            binding.content.imageLoyaltyCardBarcode,
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.barcode_background)
        ) {
            // Runs as the encoder's completion callback, once drawing of this number is done.
            viewModel.onBarcodeDrawn()
        }
    }
}
