/*
 * Adapts the shared grid-input screen to the terminal flow's multiplier step and attaches it to
 * Hilt by hand. Reaching the summary is forwarded to the abstract `onMultiplierConfirmed` hook.
 * The rest gives the fragment its own component: built on demand, exposed through a wrapped
 * context and inflater, and used by the view model factory.
 */
package cz.garrimex.loterie.terminalbet.flow.multiplier

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.ticketui.GridInputsFragment
import app.ticketui.GridInputsViewModel
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * The terminal flow's multiplier step: the flow's multiplier grid (its view model created by the Hilt factory of the
 * fragment's component); once the flow reaches its summary, [onMultiplierConfirmed] takes it on.
 */
abstract class BaseBottomSheetFragment<VM : GridInputsViewModel>(viewModelClass: KClass<VM>) :
    GridInputsFragment<VM>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component is built only on first use after attach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: ContextWrapper? = null

    abstract fun onMultiplierConfirmed(ticketFlow: TicketFlow)

    /**
     * The base's summary navigation is left wholly to the subclass hook.
     */
    override fun navigateToSummary(ticket: TicketFlow) = onMultiplierConfirmed(ticket)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Null while detached; otherwise the wrapper is created once and cached.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(super.getContext(), this)
            .also { componentContext = it }
    }

    /**
     * Inflated views get the wrapped context and so this fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
