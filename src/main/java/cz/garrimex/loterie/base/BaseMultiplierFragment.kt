/*
 * Brings the betting flow's grid-input screen into Hilt through a ManualFlowComponent helper: the
 * context, the layout inflater and the default view-model factory are each passed through it, and
 * its inject runs after the base attach. When the grid asks for the summary, the ticket flow goes
 * to onTicketFlow instead, so each subclass picks the next screen.
 */
package cz.garrimex.loterie.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.ticketui.GridInputsFragment
import app.ticketui.GridInputsViewModel
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowComponent
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/** The multiplier's grid (the betting flow's) whose confirmed flow goes to the screen that onTicketFlow picks. */
abstract class BaseMultiplierFragment<VM : GridInputsViewModel>(viewModelClass: KClass<VM>) :
    GridInputsFragment<VM>(viewModelClass), GeneratedComponentManager<Any> {

    private val hilt = ManualFlowComponent(this)

    protected abstract fun onTicketFlow(ticketFlow: TicketFlow)

    override fun navigateToSummary(ticket: TicketFlow) = onTicketFlow(ticket)

    override fun generatedComponent(): Any = hilt.component()

    override fun getContext(): Context? = hilt.context(super.getContext())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so the fragment already has its host when the helper injects.
        hilt.inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.factory(super.defaultViewModelProviderFactory)
}
