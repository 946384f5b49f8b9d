package app.defaults

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.R

/** A sheet's toolbar, where its layout has one, closes the sheet from its navigation button. */
fun DialogFragment.setupToolbar() {
    view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { findNavController().popBackStackSafely() }
}
