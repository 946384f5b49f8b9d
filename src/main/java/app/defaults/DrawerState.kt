package app.defaults

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

object DrawerState {
    /** Whether the start drawer is open, as MainActivity checks it on back. */
    fun isOpen(drawerLayout: DrawerLayout): Boolean = drawerLayout.isDrawerOpen(GravityCompat.START)
}
