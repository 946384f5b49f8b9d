package rating

import cz.garrimex.loterie.questionnaire.RatingDialog

/** The questionnaire dialog's injector, which the fragment component implements. */
interface PanicUiState {
    fun inject(dialog: RatingDialog)
}
