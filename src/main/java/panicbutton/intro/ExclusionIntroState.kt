/*
 * Lists the screen states that PanicButtonViewModel produces and ExclusionIntro draws: loaded
 * content, a failure with its cause, or loading.
 */
package panicbutton.intro

import app.model.screen.Intro as IntroModel

internal sealed interface ExclusionIntroState {
    data class Content(
        val intro: IntroModel,
        val loadingVisible: Boolean,
        val checkBoxState: Boolean,
        val buttonEnabled: Boolean,
    ) : ExclusionIntroState

    data class Error(
        val throwable: Throwable,
    ) : ExclusionIntroState

    data object Progress : ExclusionIntroState
}
