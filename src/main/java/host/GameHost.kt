package host

import androidx.fragment.app.Fragment

/**
 * A screen that shows a game's page inside its own flow (a parent screen or the activity) and hears what the page
 * asks of it.
 */
interface GameHost {
    fun navigateBack()
    fun retry()
    fun close()
    fun finish()
    fun reload()
}

/** The nearest parent screen, or else the activity, that hosts the game; null in the main graph. */
fun Fragment.getDecimalControllerOrWinCheckHost(): GameHost? =
    generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<GameHost>().firstOrNull()
        ?: activity as? GameHost
