package cz.garrimex.loterie.user.tempuser.bottomsheet

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.common.event.Event
import app.common.event.EventObserver
import app.res2.BR
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/** Fills a bottom sheet's injected fields (the host's fragment component). */
interface BottomSheetInjector {
    fun injectBottomSheet(fragment: BaseBottomSheetFragment<*, *>)
}

/**
 * A bottom sheet that inflates its layout's binding with its view model (from the program's view-model factory) as
 * the binding's variable; its injected fields are filled when it is attached.
 */
abstract class BaseBottomSheetFragment<B : ViewDataBinding, VM : ViewModel>(
    @param:LayoutRes private val layoutRes: Int,
    viewModelClass: KClass<VM>,
) : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    private var injected = false
    private var viewBinding: B? = null

    protected val viewModel: VM by ViewModelLazy(viewModelClass, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    protected val binding: B
        get() = viewBinding!!

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
        if (!injected) {
            injected = true
            (generatedComponent() as BottomSheetInjector).injectBottomSheet(this)
        }
    }

    override fun getContext(): Context? = super.getContext()?.let { contextWrapper ?: it }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate<B>(inflater, layoutRes, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setVariable(BR.viewModel, viewModel)
        }
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    protected fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    protected fun <T> observeEvent(liveData: LiveData<Event<T>>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, EventObserver { observer(it) })
    }
}
