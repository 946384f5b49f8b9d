package obvenor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The golden wheel dialog's spin (cz.garrimex.loterie.obvenor.dialog.ObveNorDialog): the golden wheel's screen. */
object NavigationIds {
    val openObveNor: NavDirections get() = ActionOnlyNavDirections(cz.garrimex.loterie.R.id.obveNorGraph)
}
