/*
 * Adapts the shared draw-type screen to the terminal flow and attaches it to Hilt by hand. The
 * base fragment's tab, multiplier and summary callbacks are forwarded to three abstract hooks for
 * subclasses to fill. The other overrides give the fragment its own component: the manager builds
 * it on demand, the context and inflater are wrapped so lookups resolve through it, and the view
 * model factory is replaced by Hilt's.
 */
package cz.garrimex.loterie.terminalbet.flow.draw

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.purchase.DrawTypePagerAdapter
import app.purchase.DrawTypeViewModel
import app.purchase.TicketFragment
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * The terminal flow's draw step: the flow's draw-type tabs (from [createDrawStepHandler]; the view model created by
 * the Hilt factory of the fragment's component). A multiplier step goes to [navigateNext], a summary to
 * [onDrawSelected].
 */
abstract class TerminalDrawBaseFragment<VM : DrawTypeViewModel>(viewModelClass: KClass<VM>) :
    TicketFragment<VM>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component is only built on the first generatedComponent call, once the fragment
     * is attached.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: ContextWrapper? = null

    abstract fun createDrawStepHandler(ticketFlow: TicketFlow): DrawTypePagerAdapter

    abstract fun navigateNext(it: TicketFlow)

    abstract fun onDrawSelected(ticketFlow: TicketFlow)

    override fun createTabAdapter(flow: TicketFlow): DrawTypePagerAdapter = createDrawStepHandler(flow)

    override fun onMultiplierStep(flow: TicketFlow) = navigateNext(flow)

    override fun onSummaryStep(flow: TicketFlow) = onDrawSelected(flow)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Returns null while detached; the first call after attaching creates the wrapper, and later
     * calls reuse it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(super.getContext(), this)
            .also { componentContext = it }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater into the wrapped context means views inflated by this fragment see
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory handles the view models it provides and delegates others to the default
     * factory passed in.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
