package cz.garrimex.loterie.scan.myscanned.list

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import cz.garrimex.loterie.scan.myscanned.detail.BaseBindingFragment
import kotlin.reflect.KClass

/** A list screen of the scanned tickets: a binding fragment whose list the subclass sets up. */
abstract class BaseListFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes layoutResId: Int,
    viewModelClass: KClass<VM>,
) : BaseBindingFragment<B, VM>(layoutResId, viewModelClass)
