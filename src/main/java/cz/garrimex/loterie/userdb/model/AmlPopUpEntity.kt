/*
 * Holds the content of a multi-step AML pop-up: texts, links and flags for a first, second and
 * third step, plus the step the user is on. The bonus text shown is picked from popUpStep, so
 * moving the step changes it without touching the text fields. revision is a body property, so
 * equals, hashCode, toString and copy ignore it.
 */
package cz.garrimex.loterie.userdb.model

import androidx.annotation.Keep

data class AmlPopUpEntity(
    val bannerImage: String,
    val bannerLink: String,
    val firstStepBonus: String,
    val firstStepBonusText: String,
    val firstStepButtonLink: String,
    val firstStepButtonText: String,
    val firstStepMoreInfoLink: String,
    val firstStepMoreInfoLinkCDD: String,
    val firstStepMoreInfoLinkAML: String,
    val firstStepMoreInfoText: String,
    val firstStepText: String,
    val firstStepTextUnder: String,
    val firstStepTitle: String,
    val isAfterDeadline: Boolean,
    val incentive: Boolean,
    val notificationText: String,
    val notificationTextCDD: String,
    val notificationTextAML: String,
    val secondStepButtonLink: String,
    val secondStepButtonText: String,
    val secondStepText: String,
    val secondStepTitle: String,
    val showNotification: Boolean,
    val showPopup: Boolean,
    val thirdStepBonusText: String,
    val thirdStepButtonLink: String,
    val thirdStepButtonText: String,
    val thirdStepLinkText: String,
    val thirdStepText: String,
    val thirdStepTitle: String,
    val popUpStep: AmlPopUpStep = AmlPopUpStep.INIT
) {

    @Keep
    enum class AmlPopUpStep {
        INIT,
        PROGRESS,
        COMPLETED
    }

    /**
     * copy() builds a new instance, so revision goes back to 1 unless set again.
     */
    var revision: Long = 1L

    /**
     * Computed on each read, e.g. PROGRESS gives firstStepBonusText and COMPLETED gives
     * thirdStepBonusText.
     */
    val currentBonusText: String
        get() = when (popUpStep) {
            AmlPopUpStep.INIT, AmlPopUpStep.PROGRESS -> firstStepBonusText
            AmlPopUpStep.COMPLETED -> thirdStepBonusText
        }

    companion object
}
