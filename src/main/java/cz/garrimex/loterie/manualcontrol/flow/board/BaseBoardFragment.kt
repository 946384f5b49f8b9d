/*
 * Maps the step callbacks of BaseTicketFragment onto five abstract hooks that each board screen
 * implements. It also routes its component, context, layout inflater and ViewModel factory through
 * one ManualFlowComponent. The add-on and multiplier steps share one hook, so a subclass can tell
 * them apart only by the flow it receives.
 */
package cz.garrimex.loterie.manualcontrol.flow.board

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.holder.BaseTicketFragment
import app.holder.TicketBoardViewModel
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowComponent
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * The boards of a ticket entered by hand (the betting flow's board grid): the lottery's help, and where a finished
 * board leads: its draws, the next board, the overview, or the add-on or multiplier that the ticket's payout takes.
 */
abstract class BaseBoardFragment<VM : TicketBoardViewModel>(viewModelClass: KClass<VM>) :
    BaseTicketFragment<VM>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * One per fragment instance: each of the Hilt overrides below passes its call through this
     * object, along with whatever the superclass would return.
     */
    private val hilt = ManualFlowComponent(this)

    protected abstract fun onLotteryTagSelected(lotteryTag: LotteryTag)

    protected abstract fun onDrawTicketSelected(ticketFlow: TicketFlow)

    protected abstract fun onCheckTicketSelected(ticketFlow: TicketFlow)

    protected abstract fun onResultTicketSelected(ticketFlow: TicketFlow)

    protected abstract fun onPayoutTicketSelected(ticketFlow: TicketFlow)

    override fun onTagChanged(lotteryTag: LotteryTag) = onLotteryTagSelected(lotteryTag)

    override fun onDrawStep(ticketFlow: TicketFlow) = onDrawTicketSelected(ticketFlow)

    /**
     * A board step goes to the check hook, which subclasses use to open the next board.
     */
    override fun onBoardStep(ticketFlow: TicketFlow) = onCheckTicketSelected(ticketFlow)

    override fun onSummaryStep(ticketFlow: TicketFlow) = onResultTicketSelected(ticketFlow)

    /**
     * Both payout steps end in one hook; BoardFragmentDirections.toPayout passes either one
     * unchanged to ManualFlowDirections.toStep.
     */
    override fun onAddonStep(ticketFlow: TicketFlow) = onPayoutTicketSelected(ticketFlow)

    override fun onMultiplierStep(ticketFlow: TicketFlow) = onPayoutTicketSelected(ticketFlow)

    override fun generatedComponent(): Any = hilt.component()

    override fun getContext(): Context? = hilt.context(super.getContext())

    /**
     * Injection runs only after super.onAttach, once the fragment has the host context that
     * getContext wraps.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))

    /**
     * The wrapped factory is what builds subclasses' ViewModels, such as ManualBoardViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.factory(super.defaultViewModelProviderFactory)
}
