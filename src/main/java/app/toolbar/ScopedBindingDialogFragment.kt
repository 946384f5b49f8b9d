/*
 * Base dialog fragment that shows a data-bound layout inside a Material alert dialog, with the
 * view model held either by this fragment or by the host activity. onCreateDialog inflates the
 * layout, binds the view model and builds the dialog. onCreateView then only sets the lifecycle
 * owner and returns the same root, so it depends on onCreateDialog having run first.
 */
package app.toolbar

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.res2.BR
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.reflect.KClass

@Suppress("MemberVisibilityCanBePrivate")
abstract class ScopedBindingDialogFragment<VM : ViewModel>(
    @param:LayoutRes
    private val layoutRes: Int,
    viewModelClass: KClass<VM>
) : DialogFragment() {

    /**
     * Zero passes no explicit theme to MaterialAlertDialogBuilder, which then resolves its default
     * alert dialog theme.
     */
    protected open val dialogTheme: Int = 0

    protected enum class ViewModelOwner {
        ACTIVITY,
        FRAGMENT
    }

    /**
     * Read when viewModel is first accessed. ACTIVITY shares one instance with the activity and
     * with any other owner that requests the same class there, and it stays after this dialog is
     * dismissed.
     */
    protected open val viewModelOwner: ViewModelOwner = ViewModelOwner.FRAGMENT

    protected lateinit var dataBinding: ViewDataBinding

    private val viewModelLazy: Lazy<VM> = ViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = ::viewModelStoreOf,
        factoryProducer = ::factoryOf,
        extrasProducer = ::extrasOf
    )

    private fun viewModelStoreOf(): ViewModelStore = when (viewModelOwner) {
        ViewModelOwner.ACTIVITY -> this@ScopedBindingDialogFragment.requireActivity().viewModelStore
        ViewModelOwner.FRAGMENT -> this@ScopedBindingDialogFragment.viewModelStore
    }

    /**
     * The factory and extras always come from this fragment, even when the store is the
     * activity's.
     */
    private fun factoryOf(): ViewModelProvider.Factory =
        this@ScopedBindingDialogFragment.defaultViewModelProviderFactory

    private fun extrasOf(): CreationExtras =
        this@ScopedBindingDialogFragment.defaultViewModelCreationExtras

    protected open val viewModel: VM get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding.lifecycleOwner = this@ScopedBindingDialogFragment.viewLifecycleOwner
        return dataBinding.root
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dataBinding = DataBindingUtil.inflate(layoutInflater, layoutRes, null, false)
        dataBinding.setVariable(BR.viewModel, viewModel)
        return MaterialAlertDialogBuilder(requireContext(), dialogTheme)
            .setView(dataBinding.root)
            .create()
    }
}
