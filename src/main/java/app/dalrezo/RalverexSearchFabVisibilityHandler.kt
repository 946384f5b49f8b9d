package app.dalrezo

/**
 * The host activity's search button: the ralverex list shows it while only its header rows are
 * on screen (RalverexListContent). MainActivity implements it.
 */
interface RalverexSearchFabVisibilityHandler {
    fun setFabVisible(isVisible: Boolean)
}
