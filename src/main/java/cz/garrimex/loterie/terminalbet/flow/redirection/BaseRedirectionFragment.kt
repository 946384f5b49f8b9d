/*
 * Adapts the shared ticket-flow screen to the terminal redirection and attaches it to Hilt by
 * hand. The base's step callbacks are mapped onto four abstract hooks; the draw cases share one
 * hook. The remaining overrides give the fragment its own component through a lazily built
 * manager, a wrapped context and inflater, and Hilt's view model factory.
 */
package cz.garrimex.loterie.terminalbet.flow.redirection

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.lottery.ui.TicketFlowFragment
import app.lottery.ui.TicketFlowViewModel
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * The terminal flow's redirection: the flow's ticket is stored (the view model created by the Hilt factory of the
 * fragment's component), then the flow goes on to the step it names.
 */
abstract class BaseRedirectionFragment<VM : TicketFlowViewModel>(viewModelClass: KClass<VM>) :
    TicketFlowFragment<VM>(viewModelClass), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: ContextWrapper? = null

    /**
     * All four values the base asks for are left null here.
     */
    override val numbers: String? get() = null
    override val lotteryName: String? get() = null
    override val fullBet: Boolean? get() = null
    override val rawDrawType: String? get() = null

    abstract fun onBoardStep(ticketFlow: TicketFlow)

    abstract fun onMultiplierStep(ticketFlow: TicketFlow)

    abstract fun onSummaryStep(ticketFlow: TicketFlow)

    abstract fun navigateToNext(ticketFlow: TicketFlow)

    /**
     * Board and summary steps each go to their own hook.
     */
    override fun showBoardStep(flow: TicketFlow) = onBoardStep(flow)

    override fun showSummaryStep(flow: TicketFlow) = onSummaryStep(flow)

    /**
     * Both the draw step and the first draw step lead to `navigateToNext`, so a subclass cannot
     * tell them apart.
     */
    override fun showDrawStep(flow: TicketFlow) = navigateToNext(flow)

    override fun showFirstDrawStep(flow: TicketFlow) = navigateToNext(flow)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Null while detached; the wrapper is created on the first attached call and cached.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(super.getContext(), this)
            .also { componentContext = it }
    }

    /**
     * Views inflated here are given the wrapped context that carries this fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory serves its own view models and falls back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
