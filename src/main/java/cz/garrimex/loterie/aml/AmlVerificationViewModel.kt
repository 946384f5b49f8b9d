package cz.garrimex.loterie.aml

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.myaccount.config.MyAccountConfigApi
import cz.garrimex.loterie.user.aml.model.AmlPopUpResponse
import cz.garrimex.loterie.userdb.model.AmlPopUpEntity
import cz.garrimex.loterie.userdb.model.AmlPopUpEntity.AmlPopUpStep
import dao.AmlDao
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** A tap on the bonus offered for the verification: the bonus, the step it was offered at and the button's text. */
data class AmlIncentive(val value: String, val position: Int, val name: String)

/**
 * The AML (due-diligence) popup: the server's texts and links (appconfig/aml-popup) kept in AmlDatabase with the
 * player's step (first step at INIT, second in PROGRESS, third once COMPLETED). A step's button opens its link and
 * leads to the next step; the last step's button without a link closes the dialog. The face and the state's colour
 * tell whether the deadline has passed. A popup that cannot be loaded is told in a toast and closes the dialog.
 */
class AmlVerificationViewModel(
    private val api: MyAccountConfigApi,
    private val dao: AmlDao,
) : ViewModel() {
    val navigateBack = MutableLiveData<Event<Unit>>()
    val toastMessage = MutableLiveData<Event<String>>()
    val urlEvent = MutableLiveData<Event<String>>()
    val result = MutableLiveData<Event<AmlPopUpEntity>>()
    val incentiveClick = MutableLiveData<Event<AmlIncentive>>()
    val popUp: LiveData<AmlPopUpEntity> = dao.observePopUp().filterNotNull().asLiveData()
    val emoticon: LiveData<Int> = popUp.map { if (it.isAfterDeadline) 0 else it.popUpStep.ordinal + 1 }
    val colorState: LiveData<Boolean> = popUp.map { it.isAfterDeadline }

    init {
        viewModelScope.launch {
            try {
                val popUp = api.getAmlPopUp().toEntity(dao.popUp()?.popUpStep ?: AmlPopUpStep.INIT)
                dao.insert(popUp)
                result.value = Event(popUp)
            } catch (e: Exception) {
                toastMessage.value = Event(e.message.orEmpty())
                navigateBack.value = Event(Unit)
            }
        }
    }

    fun title(popUp: AmlPopUpEntity) = when (popUp.popUpStep) {
        AmlPopUpStep.INIT -> popUp.firstStepTitle
        AmlPopUpStep.PROGRESS -> popUp.secondStepTitle
        AmlPopUpStep.COMPLETED -> popUp.thirdStepTitle
    }

    fun text(popUp: AmlPopUpEntity) = when (popUp.popUpStep) {
        AmlPopUpStep.INIT -> popUp.firstStepText
        AmlPopUpStep.PROGRESS -> popUp.secondStepText
        AmlPopUpStep.COMPLETED -> popUp.thirdStepText
    }

    fun buttonText(popUp: AmlPopUpEntity) = when (popUp.popUpStep) {
        AmlPopUpStep.INIT -> popUp.firstStepButtonText
        AmlPopUpStep.PROGRESS -> popUp.secondStepButtonText
        AmlPopUpStep.COMPLETED -> popUp.thirdStepButtonText
    }

    fun onStepClick() {
        val popUp = popUp.value ?: return
        val step = popUp.popUpStep
        if (step == AmlPopUpStep.INIT && popUp.incentive) {
            incentiveClick.value = Event(AmlIncentive(popUp.firstStepBonus, step.ordinal + 1, popUp.firstStepButtonText))
        }
        val link = when (step) {
            AmlPopUpStep.INIT -> popUp.firstStepButtonLink
            AmlPopUpStep.PROGRESS -> popUp.secondStepButtonLink
            AmlPopUpStep.COMPLETED -> popUp.thirdStepButtonLink
        }
        viewModelScope.launch {
            if (step != AmlPopUpStep.COMPLETED) dao.updateStep(AmlPopUpStep.entries[step.ordinal + 1])
            if (link.isNotEmpty()) urlEvent.value = Event(link) else if (step == AmlPopUpStep.COMPLETED) navigateBack.value = Event(Unit)
        }
    }

    fun onMoreInfoClick() {
        popUp.value?.firstStepMoreInfoLink?.takeIf { it.isNotEmpty() }?.let { urlEvent.value = Event(it) }
    }

    fun onCloseClick() {
        navigateBack.value = Event(Unit)
    }

    /** The server's popup at the given step; a missing text is stored empty. */
    private fun AmlPopUpResponse.toEntity(step: AmlPopUpStep) = AmlPopUpEntity(bannerImage.orEmpty(), bannerLink.orEmpty(),
        firstStepBonus.orEmpty(), firstStepBonusText.orEmpty(), firstStepButtonLink.orEmpty(), firstStepButtonText.orEmpty(),
        firstStepMoreInfoLink.orEmpty(), firstStepMoreInfoLinkCDD.orEmpty(), firstStepMoreInfoLinkAML.orEmpty(),
        firstStepMoreInfoText.orEmpty(), firstStepText.orEmpty(), firstStepTextUnder.orEmpty(), firstStepTitle.orEmpty(),
        isAfterDeadline, incentive, notificationText.orEmpty(), notificationTextCDD.orEmpty(), notificationTextAML.orEmpty(),
        secondStepButtonLink.orEmpty(), secondStepButtonText.orEmpty(), secondStepText.orEmpty(), secondStepTitle.orEmpty(),
        showNotification ?: false, showPopup, thirdStepBonusText.orEmpty(), thirdStepButtonLink.orEmpty(),
        thirdStepButtonText.orEmpty(), thirdStepLinkText.orEmpty(), thirdStepText.orEmpty(), thirdStepTitle.orEmpty(), step)
}
