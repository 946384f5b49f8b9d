package app.base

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
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.common.event.Event
import app.common.event.EventObserver
import app.res2.BR
import kotlin.reflect.KClass

/**
 * A screen or dialog over one data-bound layout and one view model. Added to a container (a
 * navigation fragment destination) it is a plain screen; shown as a dialog, the layout is its
 * content.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseDialogFragment<B : ViewDataBinding, VM : ViewModel>(
    @param:LayoutRes
    private val bindingId: Int,
    viewModelClass: KClass<VM>
) : DialogFragment() {

    /**
     * The dialog's theme; zero keeps the default one.
     */
    open val layoutResId: Int = 0

    private var _binding: B? = null

    /**
     * Valid from onCreateView until onDestroyView.
     */
    protected val binding: B get() = _binding!!

    private val viewModelLazy: Lazy<VM> = ViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = ::viewModelStoreOf,
        factoryProducer = ::factoryOf,
        extrasProducer = ::extrasOf
    )

    private fun viewModelStoreOf(): ViewModelStore = this@BaseDialogFragment.viewModelStore

    private fun factoryOf(): ViewModelProvider.Factory =
        this@BaseDialogFragment.defaultViewModelProviderFactory

    private fun extrasOf(): CreationExtras = this@BaseDialogFragment.defaultViewModelCreationExtras

    protected open val viewModel: VM get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog reads the theme.
        if (layoutResId != 0) setStyle(STYLE_NORMAL, layoutResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: B = DataBindingUtil.inflate(inflater, bindingId, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    protected fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        observe(viewLifecycleOwner) { observer(it) }
    }

    protected fun <T> LiveData<Event<T>>.observeEvent(observer: (T) -> Unit) {
        observe(viewLifecycleOwner, EventObserver { observer(it) })
    }
}
