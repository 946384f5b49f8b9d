/*
 * Base for the manual-entry fragments, routing Hilt's fragment duties through one
 * ManualFlowComponent: the component, a wrapped context and inflater, field injection on attach,
 * and the view model factory. It also offers observe helpers tied to the view's lifecycle.
 */
package cz.garrimex.loterie.manualcontrol.flow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.event.Event
import app.common.event.EventObserver
import app.toolbar.BindingFragment
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * A manual entry screen over one data-bound layout (with its view model as the layout's variable), its view model
 * made by the Hilt factory of the fragment's component and its fields injected once attached.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    layoutId: Int,
    viewModelClass: KClass<VM>,
) : BindingFragment<B, VM>(layoutId, viewModelClass), GeneratedComponentManager<Any> {

    private val hilt = ManualFlowComponent(this)

    override fun generatedComponent(): Any = hilt.component()

    override fun getContext(): Context? = hilt.context(super.getContext())

    /**
     * Injection follows super.onAttach, so fields are filled only once the fragment is attached.
     * The flag in ManualFlowComponent makes any later attach skip injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.factory(super.defaultViewModelProviderFactory)

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and must be registered while a view exists.
     */
    protected fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    protected fun <T> observeEvent(liveData: LiveData<Event<T>>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, EventObserver { observer(it) })
    }

    /**
     * The JvmName is needed because this extension and the member observe compile to the same JVM
     * signature, each taking a LiveData and a function.
     */
    @JvmName("observeLiveData")
    protected fun <T> LiveData<T>.observe(observer: (T) -> Unit) = this@BaseFragment.observe(this, observer)

    @JvmName("observeEventLiveData")
    protected fun <T> LiveData<Event<T>>.observeEvent(observer: (T) -> Unit) = this@BaseFragment.observeEvent(this, observer)
}
