/*
 * Immutable texts for a screen with a check box and back and block buttons.
 */
package app.model.screen

data class PermanentExclusion (
    val title : String,
    val text : String,
    val checkboxText : String,
    val backButton: String,
    val blockButton : String
) {
}
