/*
 * Passes both tutorial-visibility calls straight through to the injected TutorialStore, keeping no
 * state or logic of its own.
 */
package tutorial

import app.tutorial.TutorialStore as TutorialPrefs

class TutorialPrefsHelper(
    private val tutorialSharedPrefs: TutorialPrefs
) {

    fun markTutorialShown() {
        tutorialSharedPrefs.markTutorialShown()
    }

    fun shouldDisplayTutorial(): Boolean {
        return tutorialSharedPrefs.shouldDisplayTutorial()
    }

}
