/*
 * Hosts a ticket purchase flow in a tab pager with one page per draw type. The view model drives
 * the list of draw types, the selected page, flow steps, errors and unavailability dialogs. Tab
 * selections are sent back through selectDrawType. onViewCreated wires the observers and tabs,
 * onStart starts the purchase, onStop cancels it, and onDestroyView detaches the pager adapter and
 * tab mediator. Subclasses supply the pager adapter and handle the summary, multiplier and,
 * optionally, board steps.
 */
package app.purchase

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.defaults.findTabTextView
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.lottery.labels.DrawLabels
import app.res2.ThemeIds
import app.resources.RawIds
import app.resources.StringIds
import app.snackbar.makeSnackbarWithText
import app.state.ErrorPresentation
import app.observable2.InvalidDrawPatternSelectionException
import app.toolbar.BindingFragment
import app.ui.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.MultipleDrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SingleDrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import drawutil.toDrawName
import kotlin.reflect.KClass
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Fragment hosting the ticket flow with a tab per draw type.
 */
abstract class TicketFragment<VM : DrawTypeViewModel>(
    viewModelClass: KClass<VM>
) : BindingFragment<TabPagerBinding, VM>(RawIds.fragment_draw, viewModelClass) {

    //region view model observation
    private fun observeViewModel() {
        // Each flow event is routed by its step type to the matching subclass hook.
        observeWithViewLifecycle(viewModel.flowEvents) { ticketFlow ->
            when (ticketFlow.step) {
                is SummaryStep -> onSummaryStep(ticketFlow)
                is BoardStep -> onBoardStep(ticketFlow)
                is MultiplierStep -> onMultiplierStep(ticketFlow)
            }
        }
        observeWithViewLifecycle(viewModel.errors) { ex ->
            val context = requireContext()
            // Any error that is not an InvalidDrawPatternSelectionException throws
            // ClassCastException here.
            val error = ex as InvalidDrawPatternSelectionException
            // When there is no first draw pattern, a null draw name is passed to the label
            // builder.
            val dayLabel = DrawLabels.drawNameLabel(context, error.firstDrawPattern?.toDrawName(), error.lotteryTag, null)
            val message = getString(StringIds.unavailableDrawMessage, dayLabel)
            makeSnackbarWithText(message).show()
        }
    }
    //endregion

    //region view configuration
    private var tabMediator: TabLayoutMediator? = null

    private fun setupTabs() {
        // One adapter is created per view, and the mediator and the tab listener both capture this
        // same instance.
        val adapter = createTabAdapter(viewModel.ticketFlow)
        with(binding) {
            viewPager.adapter = adapter
            // The mediator is kept so that onDestroyView can detach it. attach builds the tabs
            // using the titles from each position's draw type.
            tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(getDrawTypeTitle(adapter.getDrawType(position)))
            }.also { it.attach() }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        // The tab position is mapped through the adapter to a draw type, which is
                        // reported to the view model.
                        viewModel.selectDrawType(adapter.getDrawType(tab.position))
                    }
                }
            })
        }
        // Each new list replaces the adapter's data, and then the multiple-draw tab and swiping
        // are re-enabled or disabled to match.
        observeNonNull(viewModel.drawTypes) { drawTypes ->
            adapter.setDrawTypes(drawTypes)
            updateUserInputEnabled(drawTypes)
        }
        observeNonNull(viewModel.selectedIndex) { index ->
            with(binding) {
                // Jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(index, false)
            }
        }
        observeWithViewLifecycle(viewModel.unavailable) { lottery ->
            val text = when (lottery) {
                // SPORTKA gets its own info text, and every other lottery gets the default text.
                LotteryTag.SPORTKA -> StringIds.sportkaInfo
                else -> StringIds.defaultInfo
            }
            MaterialAlertDialogBuilder(requireContext(), ThemeIds.dialogTheme)
                .setTitle(StringIds.infoTitle)
                .setMessage(text)
                .setPositiveButton(StringIds.okButton, null)
                .show()
        }
    }

    private fun TabLayout.Tab.updateEnabled(enabled: Boolean) {
        // A tab whose text view is not found only loses clickability and is not visually dimmed.
        view.isClickable = enabled
        val tabView: TextView? = findTabTextView()
        tabView?.isEnabled = enabled
    }

    private fun updateUserInputEnabled(drawTypes: List<DrawType>) {
        // Example: for [Single, Multiple(enabled=false)], the index is 1 and enabled is false, so
        // tab 1 and pager swiping are disabled. With no MultipleDrawType, the index is null and
        // enabled stays true.
        val multipleIndex: Int? = drawTypes
            .indexOfFirst { it is MultipleDrawType }
            .takeIf { it != -1 }
        val multipleEnabled: Boolean = multipleIndex
            ?.let { (drawTypes[it] as? MultipleDrawType)?.enabled }
            ?: true
        with(binding) {
            // enables or disables interaction with the multiple draw tab and the pager
            multipleIndex?.let { tabLayout.getTabAt(it) }?.updateEnabled(multipleEnabled)
            // This blocks swiping across all pages, not only the multiple-draw page.
            viewPager.setUserInputEnabled(multipleEnabled)
        }
    }

    private fun getDrawTypeTitle(drawType: DrawType?): String? {
        val title = when (drawType) {
            is SingleDrawType -> getString(StringIds.singleDrawTitle)
            is MultipleDrawType -> getString(StringIds.multipleDrawTitle)
            is SubscriptionType -> getString(StringIds.subscriptionDrawTitle)
            // The title is null when the adapter has no draw type at the tab's position.
            null -> null
        }
        return title
    }
    //endregion

    //region ticket flow steps handling
    protected abstract fun onSummaryStep(flow: TicketFlow)

    protected abstract fun onMultiplierStep(flow: TicketFlow)

    /**
     * Does nothing by default, so only subclasses that need the board step override it.
     */
    protected open fun onBoardStep(flow: TicketFlow) {}
    //endregion

    //region view model management
    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the purchase begins only once the fragment is started.
        viewModel.startPurchase()
    }

    override fun onStop() {
        // Cancels the purchase before super.onStop, while the fragment is still in its started
        // state.
        viewModel.cancelPurchase()
        super.onStop()
    }
    //endregion

    protected abstract fun createTabAdapter(flow: TicketFlow): DrawTypePagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Errors are shown through ErrorPresentation, which is built from the current context.
            setListState(ErrorPresentation(requireContext()))
            observeViewModel()
            // Observers are registered before the tabs are set up, so flow events and errors are
            // handled from the start.
            setupTabs()
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Clearing the adapter and detaching the mediator drops the pager's and tabs'
            // references before the view is destroyed. A later onViewCreated then builds them
            // again.
            viewPager.adapter = null
            tabMediator?.detach()
            tabMediator = null
        }
        super.onDestroyView()
    }
}
