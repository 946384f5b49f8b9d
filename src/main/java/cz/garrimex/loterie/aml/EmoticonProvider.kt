package cz.garrimex.loterie.aml

import cz.garrimex.loterie.R

/** The AML dialog's face: sad once the deadline has passed (level 0), glad at the last step (3), else neutral. */
class EmoticonProvider {
    fun getEmoticon(level: Int): Int = when (level) {
        0 -> R.drawable.questionnaire_face_low
        3 -> R.drawable.questionnaire_face_high
        else -> R.drawable.questionnaire_face_medium
    }
}
