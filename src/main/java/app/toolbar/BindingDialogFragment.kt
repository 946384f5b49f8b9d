/*
 * Base dialog fragment that shows a data-bound layout in a non-cancelable, frameless dialog.
 * onCreate sets the style, and onCreateDialog builds the Dialog with the theme that results.
 * onCreateView inflates the layout, binds the lazily created view model as viewModel and returns
 * the root. The binding exists only between onCreateView and onDestroyView.
 */
package app.toolbar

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
import app.res2.ThemeIds
import kotlin.reflect.KClass

@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class BindingDialogFragment<VM : ViewModel>(
    @param:LayoutRes
    private val layoutRes: Int,
    viewModelClass: KClass<VM>
) : DialogFragment() {
    private var binding: ViewDataBinding? = null

    private val viewModelLazy: Lazy<VM> = ViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = ::viewModelStoreOf,
        factoryProducer = ::factoryOf,
        extrasProducer = ::extrasOf
    )

    private fun viewModelStoreOf(): ViewModelStore =
        this@BindingDialogFragment.viewModelStore

    private fun factoryOf(): ViewModelProvider.Factory =
        this@BindingDialogFragment.defaultViewModelProviderFactory

    private fun extrasOf(): CreationExtras =
        this@BindingDialogFragment.defaultViewModelCreationExtras

    protected open val viewModel: VM
        get() = viewModelLazy.value

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    protected fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the theme this sets.
        setStyle(STYLE_NO_FRAME, ThemeIds.themeRef5)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With no parent, the layout parameters on the XML root are not resolved against a
        // container.
        binding = DataBindingUtil.inflate(inflater, layoutRes, null, false)
        getBinding().setVariable(BR.viewModel, viewModel)
        binding?.lifecycleOwner = this@BindingDialogFragment.viewLifecycleOwner

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view tree alive until the fragment
        // itself is destroyed.
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), this@BindingDialogFragment.theme)
        // Turns off dismissal of this dialog by back press and by touches outside it.
        this@BindingDialogFragment.isCancelable = false
        return dialog
    }
}
