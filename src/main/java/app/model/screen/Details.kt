package app.model.screen

/**
 * Texts of the popup shown to a player whose exclusion is registered in the national register (RVO blocked).
 */
data class Details(
    val title: String,
    val text: String,
    val okButton: String,
    val infoButton: String,
    val infoButtonLink: String,
)
