/*
 * Holds the close button's description and the ordered steps that the tutorial pager shows.
 */
package tutorial

import app.lottery.menu.AppTransition as ButtonDescription
import app.lottery.menu.TutorialMenuItem as TutorialStep

data class TutorialState(
    val buttonDescription: ButtonDescription,
    val steps: List<TutorialStep>
)
