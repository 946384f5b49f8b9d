/*
 * Routes BaseTicketFragment's flow callbacks to abstract navigation methods that each subclass
 * implements. It also supplies the Hilt component context and view model factory. Each callback
 * maps to one method: a reset calls listenForSelection, request changes call
 * openSelectionRequests, and a tag change calls openLottery. The board, draw and summary steps
 * call openTicketFlowStep, openTicketFlow and navigateToSummary. setSelection passes picked
 * numbers to the view model's fillRandomSelections.
 */
package cz.garrimex.loterie.terminalbet.flow.board

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.holder.BaseTicketFragment
import app.holder.TicketBoardViewModel
import app.model.title.InputType
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * The terminal flow's board step: the flow's board grid (its view model created by the Hilt factory of the fragment's
 * component). The number selection requests, the help, the next board, the draw step and the summary each go to the
 * terminal screen's own navigation.
 */
abstract class BaseBoardFragment<VM : TicketBoardViewModel>(viewModelClass: KClass<VM>) :
    BaseTicketFragment<VM>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component is built only when first asked for.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Component-wrapped context, made on the first getContext after attach and reused.
     */
    private var componentContext: ContextWrapper? = null

    abstract fun listenForSelection()

    abstract fun openSelectionRequests(requests: List<SelectionRequest>)

    abstract fun openTicketFlow(ticketFlow: TicketFlow)

    abstract fun openLottery(lotteryTag: LotteryTag)

    abstract fun openTicketFlowStep(ticketFlow: TicketFlow)

    abstract fun navigateToSummary(ticketFlow: TicketFlow)

    /** The numbers picked in the selection dialog fill the board. */
    protected fun TicketBoardViewModel.setSelection(selection: Map<InputType, Int>) = fillRandomSelections(selection)

    override fun onFlowReset() = listenForSelection()

    override fun onRequestsChanged(requests: List<SelectionRequest>) = openSelectionRequests(requests)

    override fun onTagChanged(lotteryTag: LotteryTag) = openLottery(lotteryTag)

    /**
     * The pairing is not by name: the board step calls openTicketFlowStep and the draw step calls
     * openTicketFlow, so keep this mapping when renaming.
     */
    override fun onBoardStep(ticketFlow: TicketFlow) = openTicketFlowStep(ticketFlow)

    override fun onDrawStep(ticketFlow: TicketFlow) = openTicketFlow(ticketFlow)

    override fun onSummaryStep(ticketFlow: TicketFlow) = navigateToSummary(ticketFlow)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Returns null while detached instead of wrapping a missing context.
        if (super.getContext() == null) return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(super.getContext(), this)
            .also { componentContext = it }
    }

    /**
     * Cloning the inflater into a component wrapper lets views inflated here reach the fragment's
     * component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory builds view models it knows and hands other classes to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
