package hostpage.vertical

/**
 * A game vertical that the host page may show (the app's gameVerticalIds, such as "DrawBased"); HostPagePreferences
 * joins the ids with commas.
 */
data class VerticalId(val id: String)
