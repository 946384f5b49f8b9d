package cz.garrimex.loterie.manualcontrol.flow.drawdate

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import cz.garrimex.loterie.manualcontrol.flow.BaseFragment
import kotlin.reflect.KClass

/** The manual entry's calendar screen: a manual entry screen over its calendar layout. */
abstract class BaseCalendarFragment<B : ViewDataBinding, VM : ViewModel>(
    layoutId: Int,
    viewModelClass: KClass<VM>,
) : BaseFragment<B, VM>(layoutId, viewModelClass)
