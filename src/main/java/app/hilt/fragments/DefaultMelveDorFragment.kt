/*
 * Shows a horizontal list of items for one lottery tag, read from the fragment arguments, and
 * passes item taps to MelveDorViewModel. onCreate gives the view model its tag and starts loading.
 * onViewCreated binds the title, fills the list from the view model and subscribes to its one-off
 * events. Bet receipts go to a parent fragment that implements TicketListener, error events show a
 * snackbar and send the parent's navigation home, and navigation events are tracked. Subclasses
 * can replace the tag, adapter and title, and can hook into each list update.
 */
package app.hilt.fragments

import analytics.events.LotteryProductEvent
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.betting.submit.BetErrorHandler
import app.binding.BaseListBinding
import app.defaults.navigateSafely
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.errors2.LotteryScreenProvider
import app.ids.Constants
import app.navigation3.R
import app.navigation3.TicketListener
import app.screen.ScreenRoute
import app.snackbar.makeSnackbar
import app.theme3.tagColor
import app.tracking4.TicketCartTracker
import cz.garrimex.loterie.lottery.LotteryTag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import melvedor.MelveDorAdapter
import app.talsavo.ItemSpacingDecoration as SpacingDecoration
import app.navigation3.LayoutIds

@AndroidEntryPoint
open class DefaultMelveDorFragment :
    HiltFragment<MelveDorViewModel>(LayoutIds.fragment_quick_bets, MelveDorViewModel::class) {

    @Inject
    lateinit var tracker: TicketCartTracker

    companion object {
        /**
         * The key written here must match the one the lotteryTag getter reads.
         */
        fun createFragment(lotteryTag: LotteryTag): DefaultMelveDorFragment {
            return DefaultMelveDorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_LOTTERY_TAG", lotteryTag)
                }
            }
        }
    }

    /**
     * Read again on every access. Null arguments fall back to an empty bundle, so a missing tag
     * fails with the message below instead of a null-argument crash.
     */
    open val lotteryTag: LotteryTag
        get() = BundleCompat.getSerializable(arguments ?: Bundle.EMPTY, "KEY_LOTTERY_TAG", LotteryTag::class.java)
            ?: error("Lottery tag not passed to DefaultMelveDorFragment arguments")

    /**
     * Every tap goes to selectItem, which picks the behaviour by item type.
     */
    open fun createAdapter(): MelveDorAdapter {
        return MelveDorAdapter { viewModel.selectItem(it) }
    }

    protected open fun getTitleText(): CharSequence = getString(R.string.quick_bet_title)

    private fun bindTitle() {
        with(binding) {
            titleView.setText(getTitleText())
            // The title colour is derived from the lottery tag.
            titleView.setTextColor(lotteryTag.tagColor(requireContext()))
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            BetErrorHandler(this@DefaultMelveDorFragment, this).observeAll()

            // If the parent does not implement TicketListener, the receipt is dropped without
            // notice.
            observeWithViewLifecycle(betReceiptEvents) {
                (parentFragment as? TicketListener)?.onUpdate(it)
            }
            // The payload is ignored. The view model raises this event only when a bet is
            // attempted while logged out. Navigation uses the parent's controller, so nothing
            // navigates when there is no parent.
            observeWithViewLifecycle(errorEvents) {
                makeSnackbar(R.string.quick_bet_login_required).show()
                parentFragment?.findNavController()?.run {
                    navigateSafely(Constants.HOME)
                }
            }
            // The event payload is the lottery tag, which feeds both tracking arguments.
            observeWithViewLifecycle(navigationEvents) {
                tracker.track(
                    LotteryScreenProvider(it, "Vsadit", ScreenRoute.GAME),
                    LotteryProductEvent(
                        lotteryTag = it,
                        actionName = "VSADTE ZA"
                    )
                )
            }
        }
    }

    private fun setupRecyclerView() {
        val adapter = createAdapter()

        with(binding) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(SpacingDecoration())
            // With no animator, item state changes replace rows without change animations.
            recyclerView.itemAnimator = null
        }

        observeNonNull(viewModel.melveDorItems) { items ->
            adapter.submitList(items)
            // Runs after every list update, not once, so overrides must tolerate repeated calls.
            onAdapterBound(adapter)
        }
    }

    protected open fun onAdapterBound(adapter: MelveDorAdapter) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tag must be set before loadItems, which reads the lateinit lotteryTag.
        viewModel.lotteryTag = lotteryTag
        viewModel.loadItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTitle()
        setupRecyclerView()
        observeViewModel()
    }


}
