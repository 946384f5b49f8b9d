/*
 * Base for dialogs whose views are bound to a view model from Hilt's fragment factory. onAttach
 * and onGetLayoutInflater wrap contexts in ones bound to this fragment's component. onCreateView
 * inflates the binding and gives it the view lifecycle and the view model. onDestroyView drops the
 * binding again. Subclasses may use the binding and observe only between those two calls.
 */
package cz.garrimex.loterie.user.errorreport

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.common.event.Event
import app.common.event.EventObserver
import app.res2.BR
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * A dialog that inflates its layout's binding with its view model (from the program's view-model factory) as the
 * binding's variable. The view model is reached through [getStateViewModel].
 */
abstract class BindingDialogFragment<B : ViewDataBinding, VM : ViewModel>(
    @param:LayoutRes private val layoutRes: Int,
    viewModelClass: KClass<VM>,
) : DialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component manager is not built when the fragment is constructed.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    private var binding: B? = null

    /**
     * Resolved on first access from this fragment's store. The factory is read at that moment, so
     * the Hilt factory overridden below is the one used.
     */
    private val stateViewModel = ViewModelLazy(viewModelClass, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    fun getStateViewModel(): VM = stateViewModel.value

    /**
     * Throws before onCreateView and after onDestroyView, while no binding is held.
     */
    protected fun getBinding(): B = binding!!

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the first attach builds the wrapper. A later attach keeps the old one.
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
    }

    /**
     * Returns null while the fragment is detached. When attached, it returns the wrapper, or the
     * plain context if no wrapper has been built yet.
     */
    override fun getContext(): Context? = super.getContext()?.let { contextWrapper ?: it }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<B>(inflater, layoutRes, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            // Creates the view model here at the latest, so the layout's binding expressions have
            // it before their first evaluation.
            it.setVariable(BR.viewModel, getStateViewModel())
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not kept while the fragment itself lives on.
        binding = null
    }

    protected fun <T> observe(liveData: LiveData<Event<T>>, observer: (T) -> Unit) {
        // Observed with viewLifecycleOwner, so the subscription ends with each view. It has to be
        // set up again after the next onCreateView.
        liveData.observe(viewLifecycleOwner, EventObserver { observer(it) })
    }
}
