package cz.garrimex.loterie.terminalbet.loyalty

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.common.event.EventObserver
import cz.garrimex.loterie.loyalty.empty.BaseBottomSheetFragment
import kotlin.reflect.KClass

/** A sheet shown at a retail terminal (the loyalty card's): the loyalty sheets' base, its view model's data observed. */
abstract class BaseTerminalDialog<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes layoutId: Int,
    viewModelClass: KClass<VM>,
) : BaseBottomSheetFragment<B, VM>(layoutId, viewModelClass) {

    @JvmName("observeData")
    protected fun <T> LiveData<T>.observe(observer: (T) -> Unit) = observe(viewLifecycleOwner) { observer(it) }

    @JvmName("observeEvents")
    protected fun <T> LiveData<Event<T>>.observeEvent(observer: (T) -> Unit) =
        observe(viewLifecycleOwner, EventObserver { observer(it) })
}
