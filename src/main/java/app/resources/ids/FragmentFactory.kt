package app.resources.ids

import androidx.fragment.app.Fragment
import product.MyTicketTab

/**
 * Creates the fragment for the given tab.
 */
interface FragmentFactory {
    fun createFragment(tab: MyTicketTab): Fragment
}
