/*
 * Shows one terminal ticket's detail: an encoded barcode image of the ticket, its lottery tag
 * label and a list of tickets. View-model events are turned into navigation and snackbars. The
 * ticket id from the navigation arguments reaches the view model in onCreate. onViewCreated wires
 * observers and events before calling viewModel.onViewCreated, so that later emissions reach the
 * UI. Each emitted ticket starts an RxJava encoding whose subscription is kept and disposed with
 * the view, and whose image is loaded by Glide. The screen follows the sensor orientation, sets up
 * system bars and insets on creation and resets them on teardown, and recreates the activity on
 * configuration changes.
 */
package cz.garrimex.loterie.terminalbet.myterminal.detail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.lottery.util2.getLotteryTagName
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.terminalbet.flow.code.TicketEncoder
import cz.garrimex.loterie.ticket.Ticket
import app.defaults.applyRootViewInsets as applyWindowInsets
import app.defaults.popBackStackSafely as navigateBack
import app.defaults.navigateToDirections as navigateSafe
import app.defaults.resetSystemBars
import app.defaults.setupSystemBars
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import rx.applySchedulers
import app.snackbar.SnackbarHolder as SnackbarHelper
import app.snackbar.SnackbarHost as SnackbarProvider
import app.snackbar.makeSnackbar as createSnackbar
import app.snackbar.makeSnackbar
import cz.garrimex.loterie.scan.myscanned.list.ItemSpacingDecoration
import sj.WeakActivityObserver
import xw.DataBindingIds
import xw.StringIds
import yw.MyTerminalDetailBinding
import designdimens.DimensionIds as Dimens

class MyTerminalDetailFragment :
    BaseMyTerminalFragment<MyTerminalDetailBinding, MyTerminalDetailViewModel>(
        viewModelClass = MyTerminalDetailViewModel::class,
        bindingId = DataBindingIds.myTerminalDetail
    ), SnackbarProvider {

    companion object {
        /**
         * Pixel size asked of the encoder for both sides; Glide then fits the resulting image into
         * the barcode view.
         */
        private const val BARCODE_WIDTH = 2000
        private const val BARCODE_HEIGHT = 2000
    }

    /**
     * Keeps the current snackbar, returned by getSnackbar, and follows the lifecycle given to
     * bindLifecycle.
     */
    private val snackbarHelper = SnackbarHelper()
    override fun getSnackbar(): Snackbar? = snackbarHelper.getSnackbar()

    @Inject
    lateinit var encoder: TicketEncoder

    private val args: MyTerminalDetailArgs by navArgs()

    /**
     * Holds the subscription of the latest barcode encoding, so onDestroyView can dispose it.
     */
    private var disposable: Disposable? = null

    fun bindLifecycle(lifecycle: Lifecycle) {
        snackbarHelper.observeLifecycle(lifecycle)
    }

    fun attachSnackbar(snackbar: Snackbar?) {
        snackbarHelper.setSnackbar(snackbar)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the whole activity, so the layouts are reloaded for the new configuration, for
        // example after a sensor-driven rotation.
        activity?.recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists, so the view model has the
        // ticket id before observers attach.
        viewModel.initialize(args.ticketId)

        // Let the orientation follow the device sensor
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onDestroyView() {
        // Stops a pending encoding, so its callback cannot touch the binding of a destroyed view.
        disposable?.dispose()
        // The system bars that the code's full screen hid come back for the screens after it.
        requireActivity().resetSystemBars(binding.root)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the snackbar holder to the fragment lifecycle rather than to the view lifecycle.
        bindLifecycle(lifecycle)

        setupObservers()
        setupEvents()
        setupTicketList()
        viewModel.onViewCreated()

        // Setup UI
        requireActivity().setupSystemBars(binding.root)
        applyWindowInsets(binding.root)

        viewLifecycleOwner.lifecycle.addObserver(WeakActivityObserver(WeakReference(requireActivity())))
    }

    private fun setupObservers() {
        // Each emitted ticket starts a new encoding and replaces the stored subscription.
        viewModel.ticket.observe { loadBarcode(it!!) }
        viewModel.lotteryTag.observe { tag ->
            val tagLabel = tag.getLotteryTagName(requireContext())
            // The label view is nullable in the binding; where the layout lacks it, the update is
            // skipped.
            binding.lotteryTagLabel?.text = getString(StringIds.lotteryTagLabel, tagLabel)
        }
    }

    private fun setupEvents() {
        viewModel.navigateBack.observeEvent { findNavController().navigateBack() }
        viewModel.navigateToDestination.observeEvent {
            val directions = MyTerminalDetailFragmentDirections.toLoyaltyCardDialog()
            findNavController().navigateSafe(directions)
        }
        viewModel.showInfo.observeEvent {
            makeSnackbar(StringIds.infoMessage).show()
        }
        viewModel.error.observeEvent {
            // The snackbar stays until its action is used or it is replaced; the action asks the
            // view model to retry.
            val errorSnackbar = createSnackbar(StringIds.errorMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(StringIds.retryAction) {
                    viewModel.retry()
                }
            errorSnackbar.show()
            // Stored so that getSnackbar returns this error snackbar.
            attachSnackbar(errorSnackbar)
        }
        viewModel.ticketDetail.observeEvent {
            val directions = MyTerminalDetailFragmentDirections.toTicketDialog(
                ticketId = it.ticketId,
                drawId = it.drawId
            )
            findNavController().navigateSafe(directions)
        }
    }

    private fun loadBarcode(ticket: Ticket) {
        disposable = encoder.encode(ticket, BARCODE_WIDTH, BARCODE_HEIGHT)
            .doOnSubscribe {
                viewModel.onBarcodeLoading()
                binding.barcode.setImageDrawable(null)
            }
            .compose(applySchedulers())
            .subscribe({
                // The encoded result goes through Glide into the view; failures go to
                // onBarcodeFailed instead.
                Glide.with(requireContext())
                    .load(it)
                    .into(binding.barcode)
                viewModel.onBarcodeLoaded()
            }, viewModel::onBarcodeFailed)
    }

    private fun setupTicketList() {
        val adapter = TicketAdapter()
        // The list view is optional, but the adapter is created anyway, so submitted lists do not
        // depend on the view being present.
        binding.list?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimension(Dimens.spacing_6).toInt()
                )
            )
        }
        viewModel.tickets.observe { adapter.submitList(it) }
    }
}
