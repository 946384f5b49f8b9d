/*
 * Extends BindingFragment with Hilt injection and LiveData observing helpers for the terminal bet
 * screens. FragmentComponentManager supplies the fragment's component. getContext and
 * onGetLayoutInflater wrap contexts in it, and onAttach injects fields once through
 * TerminalBetInjector. The view model factory is wrapped by Hilt's. Every helper observes with
 * viewLifecycleOwner, so call them once the view exists.
 */
package cz.garrimex.loterie.terminalbet

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.event.Event
import app.common.event.EventObserver
import app.toolbar.BindingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/** The entry point through which the retail-terminal bet's screens have their injected fields filled. */
interface TerminalBetInjector {
    fun injectTerminalBetFragment(fragment: Fragment)
}

/**
 * A retail-terminal bet screen over one data-bound layout (its view model the layout's variable): the view model made
 * by the Hilt factory of the fragment's component, its fields injected once attached.
 */
abstract class TerminalFragment<B : ViewDataBinding, VM : ViewModel>(
    layoutId: Int,
    viewModelClass: KClass<VM>,
) : BindingFragment<B, VM>(layoutId, viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component is built on first request.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: ContextWrapper? = null
    /**
     * Keeps injection to one run per instance across repeated attaches.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Null while detached; otherwise it returns the component-wrapped context, created once and
     * reused.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(super.getContext(), this)
            .also { componentContext = it }
    }

    /**
     * The cast throws ClassCastException if the component does not implement TerminalBetInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as TerminalBetInjector).injectTerminalBetFragment(this)
        }
    }

    /**
     * Views inflated here get a context that reaches the fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory builds view models it knows and delegates other classes to the default
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView; the observer is
     * removed with the view.
     */
    protected fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    /**
     * Same as observe, under another name.
     */
    protected fun <T> observeData(liveData: LiveData<T>, observer: (T) -> Unit) = observe(liveData, observer)

    protected fun <T> observeEvent(liveData: LiveData<Event<T>>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, EventObserver { observer(it) })
    }

    /**
     * As a member extension, this compiles to observe(LiveData, Function1), the same JVM signature
     * as the member above, hence the JvmName. The qualified call reaches the two-argument member
     * instead of recursing.
     */
    @JvmName("observeLiveData")
    protected fun <T> LiveData<T>.observe(observer: (T) -> Unit) = this@TerminalFragment.observe(this, observer)

    /**
     * Renamed for the same signature clash with the member observeEvent.
     */
    @JvmName("observeEventLiveData")
    protected fun <T> LiveData<Event<T>>.observeEvent(observer: (T) -> Unit) = this@TerminalFragment.observeEvent(this, observer)
}
