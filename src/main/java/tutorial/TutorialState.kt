package tutorial

import tutorialmodel.ButtonDescription
import tutorialmodel.TutorialStep

/**
 * The size of steps sets the pager page count and indexes the title and description arrays.
 */
data class TutorialState(
    val buttonDescription: ButtonDescription,
    val steps: List<TutorialStep>
)
