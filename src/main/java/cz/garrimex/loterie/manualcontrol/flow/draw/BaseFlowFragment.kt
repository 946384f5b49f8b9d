package cz.garrimex.loterie.manualcontrol.flow.draw

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.purchase.DrawTypePagerAdapter
import app.purchase.DrawTypeViewModel
import app.purchase.TicketFragment
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowComponent
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * The draws of a ticket entered by hand (the betting flow's draw step): its tabs come from the flow's handler; a
 * picked draw goes on to the flow's next step, and a flow sent back to the boards cancels the draw step.
 */
abstract class BaseFlowFragment<VM : DrawTypeViewModel>(viewModelClass: KClass<VM>) :
    TicketFragment<VM>(viewModelClass), GeneratedComponentManager<Any> {

    private val hilt = ManualFlowComponent(this)

    protected abstract fun createFlowHandler(ticketFlow: TicketFlow): DrawFlowHandler

    protected abstract fun navigateToNextStep(ticketFlow: TicketFlow)

    protected abstract fun onDrawStepCancelled(ticketFlow: TicketFlow)

    override fun createTabAdapter(flow: TicketFlow): DrawTypePagerAdapter = createFlowHandler(flow)

    override fun onSummaryStep(flow: TicketFlow) = navigateToNextStep(flow)

    override fun onMultiplierStep(flow: TicketFlow) = navigateToNextStep(flow)

    /** The boards come after the draws in the manual flow; only a flow sent back to them ends here. */
    override fun onBoardStep(flow: TicketFlow) = if (flow.previousSummaryStep == null) {
        navigateToNextStep(flow)
    } else {
        onDrawStepCancelled(flow)
    }

    override fun generatedComponent(): Any = hilt.component()

    override fun getContext(): Context? = hilt.context(super.getContext())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.factory(super.defaultViewModelProviderFactory)
}
