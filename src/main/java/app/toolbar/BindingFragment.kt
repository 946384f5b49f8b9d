/*
 * Base fragment that inflates its layout through data binding, typed as the binding class B, and
 * supplies a lazily created view model from its own store as the viewModel variable. The binding
 * lives from onCreateView to onDestroyView. Subclasses read it through binding and check
 * hasBinding when a callback may arrive outside that window. They can also set the host's action
 * bar title.
 */
package app.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.res2.BR
import kotlin.reflect.KClass

@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class BindingFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes
    private val layoutRes: Int,
    viewModelClass: KClass<VM>
) : Fragment() {
    private var viewBinding: B? = null

    private val viewModelLazy: Lazy<VM> = ViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = ::viewModelStoreOf,
        factoryProducer = ::factoryOf,
        extrasProducer = ::extrasOf
    )

    private fun viewModelStoreOf(): ViewModelStore =
        this@BindingFragment.viewModelStore

    private fun factoryOf(): ViewModelProvider.Factory =
        this@BindingFragment.defaultViewModelProviderFactory

    private fun extrasOf(): CreationExtras =
        this@BindingFragment.defaultViewModelCreationExtras

    protected open val viewModel: VM
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding type is inferred as B, so B must match the binding class generated for
        // layoutRes.
        viewBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        viewBinding?.lifecycleOwner = this@BindingFragment.viewLifecycleOwner
        viewBinding?.setVariable(BR.viewModel, viewModel)

        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Throws NullPointerException outside the view lifecycle; check hasBinding first when unsure.
     */
    protected val binding: B get() = viewBinding!!

    val hasBinding get() = viewBinding != null

    /**
     * Needs an AppCompatActivity host or the cast throws; it does nothing when that activity has
     * no support action bar.
     */
    protected fun setActionBarTitle(title: String) {
        (this@BindingFragment.requireActivity() as AppCompatActivity).supportActionBar?.title =
            title
    }

}
