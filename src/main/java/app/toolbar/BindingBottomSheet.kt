/*
 * Base bottom sheet that inflates its layout through data binding in onCreateView and hands it a
 * lazily created view model, kept in this fragment's own store, as the viewModel variable.
 */
package app.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import app.res2.BR
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KClass

abstract class BindingBottomSheet<VM : ViewModel>(
    @param:LayoutRes
    private val layoutRes: Int,
    viewModelClass: KClass<VM>
) : BottomSheetDialogFragment() {

    private val viewModelLazy: Lazy<VM> = ViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    protected open val viewModel: VM
        get() = viewModelLazy.value

    protected lateinit var dataBinding: ViewDataBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container only supplies layout parameters; attachToParent is false because the
        // fragment attaches the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // This is the view lifecycle, not the fragment's, so bound LiveData stops updating once
        // the view is destroyed.
        dataBinding.lifecycleOwner = this@BindingBottomSheet.viewLifecycleOwner
        dataBinding.setVariable(BR.viewModel, viewModel)
        return dataBinding.root
    }
}
