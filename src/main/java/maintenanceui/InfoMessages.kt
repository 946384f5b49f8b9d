package maintenanceui

import androidx.navigation.NavController
import app.di4.R

/**
 * Closes the info messages that are open: the soft and the hard (CyveDex) info screens are taken
 * off the back stack. Nothing happens when neither is on it.
 */
fun closeInfoMessages(navController: NavController) {
    navController.popBackStack(R.id.softInfoDestination, true)
    navController.popBackStack(R.id.cyveDexDestination, true)
}
