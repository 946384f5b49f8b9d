package components

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.NavController
import app.main.MainViewModel
import cz.garrimex.loterie.main.MainActivity

/**
 * The responsible-gaming limits message above the main screen's content: shown while the view
 * model has a message, hidden otherwise. Its tap goes to the view model (MainActivity).
 */
class RgLimitsComponent(
    private val activity: MainActivity,
    private val navController: NavController,
    private val viewModel: MainViewModel,
    private val messageView: TextView,
) {
    fun bind() {
        activity.observe(viewModel.rgLimitsMessage) { message ->
            messageView.text = message
            messageView.isVisible = message != null
        }
    }
}
