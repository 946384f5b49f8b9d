/*
 * Help tutorial steps with an explicit order; all use the TUTORIAL page except SIGN_POST.
 */
package app.help.model

enum class TutorialStep(
    val order: Int,
    val type: HelpPage = HelpPage.TUTORIAL
) {
    SIZES(0),
    PRIVACY(1),
    DETAIL(2),
    FILLING(3),
    SPLITTING(4),
    SIZE_LIMIT(5),
    SIGN_POST(6, HelpPage.SIGN_POST)
}
