/*
 * Non-null display texts for a screen with two buttons and a check box.
 */
package app.model.screen

data class Intro (
    val title : String,
    val message : String,
    val blockButton : String,
    val cancelButton : String,
    val checkboxText : String
) {
}
