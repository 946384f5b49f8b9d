package adapters

import cz.garrimex.loterie.user.tempuser.responses.FirstStepItem

/** Tells the temporary user's step list which dropdown step has its help open. */
interface TrusteaScriptProvider {
    fun isExpanded(item: FirstStepItem): Boolean
}
