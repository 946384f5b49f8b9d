package cz.garrimex.loterie.manualcontrol.flow.addon

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import cz.garrimex.loterie.R
import kotlin.reflect.KClass

/** A manual entry sheet: the app's bottom sheet with a title (the layout's sheetTitle) that the screen sets. */
abstract class BaseBottomSheetFragment<B : ViewDataBinding, VM : ViewModel>(
    layoutId: Int,
    viewModelClass: KClass<VM>,
) : cz.garrimex.loterie.loyalty.empty.BaseBottomSheetFragment<B, VM>(layoutId, viewModelClass) {

    protected fun setToolbarTitle(title: CharSequence) {
        view?.findViewById<TextView>(R.id.sheetTitle)?.text = title
    }
}
