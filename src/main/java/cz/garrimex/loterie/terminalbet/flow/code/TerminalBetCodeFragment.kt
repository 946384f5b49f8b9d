/*
 * Shows a ticket as a QR image with a details panel, driven by a view model that supplies the
 * ticket, the state, errors and navigation events. Encoding runs asynchronously through one held
 * subscription. That subscription is replaced for each new ticket and disposed with the view. The
 * details panel sits in a view stub that is inflated on the first state and rebound on each later
 * state.
 */
package cz.garrimex.loterie.terminalbet.flow.code

import scannedtickets.ScannedTicketAdapter as DragonAdapter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.TerminalCodeDetailsBinding as TicketDetailsBinding
import com.bumptech.glide.Glide
import cz.garrimex.loterie.ticket.Ticket
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTerminalBetCodeBinding
import app.defaults.hideFragmentKeyboard as bindKeyboardVisibility
import app.defaults.popBackStackSafely as navigateBack
import app.defaults.navigateToDirections as navigateSafely
import app.defaults.applyRootViewInsets as reactToSystemInset
import java.lang.ref.WeakReference
import javax.inject.Inject
import sj.WeakActivityObserver as LockScreenLifecycleObserver
import app.snackbar.makeSnackbar
import model.CodeDetailsState
import io.reactivex.disposables.Disposable
import resources.BindingVariables
import resources.Layouts
import rx.applySchedulers

@AndroidEntryPoint
class TerminalBetCodeFragment :
    BaseCodeFragment<FragmentTerminalBetCodeBinding, CodeViewModel>(Layouts.fragmentTerminalBetCode, CodeViewModel::class) {
    /**
     * Holds the current encoding subscription. It is disposed before each new encode and when the
     * view is destroyed.
     */
    private var disposable: Disposable? = null

    @Inject
    lateinit var encoder: TicketEncoder

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuild the screen for the new configuration
        activity?.recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the screen rotate with the device sensor.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onDestroyView() {
        // Disposed before the superclass call, so a pending encode result does not reach the view
        // after it is torn down.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(LockScreenLifecycleObserver(WeakReference(requireActivity())))

        observeEvents()
        observeNavigation()

        bindKeyboardVisibility()

        // The root is padded for the system bars, the bottom one included.
        reactToSystemInset(binding.root)
    }

    private fun observeEvents() {
        viewModel.errorEvent.observeEvent { messageEvent ->
            makeSnackbar(requireActivity(), messageEvent).show()
        }
        viewModel.ticketToEncode.observe(::generateQrCode)
        viewModel.state.observe { state ->
            binding.detailsStub?.let { stubProxy ->
                if (stubProxy.isInflated) {
                    renderDetails(state)
                    return@let
                }
                stubProxy.setOnInflateListener { inflatedStub, inflatedView ->
                    renderDetails(state)
                }
                stubProxy.viewStub?.visibility = View.VISIBLE
            }
        }
    }

    private fun observeNavigation() {
        viewModel.landingNavigation.observeEvent {
            findNavController().navigateBack()
        }
        viewModel.terminalBetStandaloneNavigation.observeEvent {
            val directions = CodeDirections.actionToStandalone()
            findNavController().navigateSafely(directions)
        }
    }

    private fun generateQrCode(ticket: Ticket) {
        disposable?.dispose()
        // Encodes at 2000 by 2000. The image is cleared on subscribe so the old code is not shown
        // while the new one is produced. Failures go to the view model.
        disposable = encoder.encode(ticket, 2000, 2000)
            .compose(applySchedulers())
            .doOnSubscribe {
                binding.image.setImageDrawable(null)
            }
            .subscribe({
                Glide.with(requireContext()).load(it)
                    .into(binding.image)
                // The first button is selected only after the encoded image has been handed to the
                // loader.
                viewModel.selectFirstButton()
            }, viewModel::onEncodingFailed)
    }

    private fun renderDetails(state: CodeDetailsState?) {
        // A new adapter is created on every render. The list is filled from the state's items, or
        // is empty when the state or its items are null.
        val detailsAdapter = DragonAdapter()
        (binding.detailsStub?.binding as? TicketDetailsBinding)?.let {
            it.setVariable(BindingVariables.state, state)
            it.content.recycler.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = detailsAdapter
            }
            it.button.button.setOnClickListener {
                viewModel.nextFlow()
            }
            detailsAdapter.submitList(state?.items ?: emptyList())
            // Applies the bound state now rather than on the next frame.
            it.executePendingBindings()
        }
    }

    companion object
}
