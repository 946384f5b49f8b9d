package cz.garrimex.loterie.loyalty.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.common.event.contents
import cz.garrimex.loterie.loyalty.LoyaltyCardRepository
import cz.garrimex.loterie.loyalty.api.model.Consent
import cz.garrimex.loterie.loyalty.api.model.ConsentsResponse
import cz.garrimex.loterie.loyalty.api.model.Emails
import cz.garrimex.loterie.loyalty.api.model.Mobile
import cz.garrimex.loterie.loyalty.api.model.Personal
import cz.garrimex.loterie.loyalty.api.model.PersonalInfo
import cz.garrimex.loterie.loyalty.api.model.Phones
import cz.garrimex.loterie.loyalty.api.model.RegistrationRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import playerprofile.ConsentId
import playerprofile.GenderType
import retrofit2.HttpException

/**
 * The loyalty program's registration: the consents it accepts are loaded from the loyalty server first; the player's
 * name, surname, e-mail, date of birth (an adult's), phone and gender are sent with them, and the card the server
 * gives is stored as the player's loyalty card.
 */
class LoyaltyRegistrationViewModel(private val repository: LoyaltyCardRepository) : ViewModel() {

    private var consents: List<ConsentsResponse>? = null
    private var name: String? = null
    private var surname: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var dateOfBirth: Long? = null
    private var gender: GenderType? = null
    private var city: String? = null
    private var isFormValid = false

    private val _dateOfBirthText = MutableLiveData("")
    /** The chosen date of birth as the form shows it (empty until one is chosen). */
    val dateOfBirthText: LiveData<String> = _dateOfBirthText

    private val _isRegisterEnabled = MutableLiveData(false)
    /** Whether the form can be sent: its consents loaded, every field valid and a gender chosen. */
    val isRegisterEnabled: LiveData<Boolean> = _isRegisterEnabled

    private val registrationSuccess = MutableLiveData<Event<Unit>>()
    private val openDatePicker = MutableLiveData<Event<Long>>()
    private val formLoading = MutableLiveData<Event<Unit>>()
    private val loadingError = MutableLiveData<Event<Unit>>()
    private val registrationError = MutableLiveData<Event<Unit>>()
    private val resendEmailSuccess = MutableLiveData<Event<Unit>>()
    private val updateFormLoading = MutableLiveData<Event<Unit>>()
    private val tokenExpired = MutableLiveData<Event<Unit>>()
    private val openRules = MutableLiveData<Event<Unit>>()

    init {
        loadForm()
    }

    fun retry() = loadForm()

    private fun loadForm() {
        formLoading.value = Event(Unit)
        viewModelScope.launch {
            runCatching { repository.consents() }
                .onSuccess { consents = it; updateRegisterEnabled() }
                .onFailure { loadingError.value = Event(Unit) }
        }
    }

    fun onGenderSelected(gender: GenderType) {
        this.gender = gender
        updateRegisterEnabled()
    }

    fun onCitySelected(city: String) {
        this.city = city
    }

    /** Each field's text when it is valid, null while it is not. */
    fun onNameValidated(name: String?) {
        this.name = name
    }

    fun onSurnameValidated(surname: String?) {
        this.surname = surname
    }

    fun onEmailValidated(email: String?) {
        this.email = email
    }

    /** The date's text; the date itself is the one chosen in the picker. */
    fun onDateOfBirthValidated(dateOfBirth: String?) = Unit

    fun onPhoneValidated(phone: String?) {
        this.phone = phone
    }

    fun onFormValidated(valid: Boolean) {
        isFormValid = valid
        updateRegisterEnabled()
    }

    private fun updateRegisterEnabled() {
        _isRegisterEnabled.value = isFormValid && gender != null && consents != null
    }

    /** The picker opens at the chosen date, or at the latest date of birth allowed. */
    fun onDateOfBirthClick() {
        openDatePicker.value = Event(dateOfBirth ?: maxDateOfBirth().timeInMillis)
    }

    /** The latest date of birth allowed: an adult's, eighteen years before today (UTC, as the picker counts). */
    fun maxDateOfBirth(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        add(Calendar.YEAR, -ADULT_AGE)
    }

    fun onDateOfBirthSelected(date: Long) {
        dateOfBirth = date
        _dateOfBirthText.value = SimpleDateFormat("d. M. yyyy", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
    }

    fun onRulesClick() {
        openRules.value = Event(Unit)
    }

    /** Sends the form with the known consents accepted; an expired login and other failures are told apart. */
    fun onRegisterClick() {
        if (_isRegisterEnabled.value != true) return
        val request = RegistrationRequest(
            consents = consents.orEmpty().filter { it.id != ConsentId.UNKNOWN }.map { consent ->
                Consent(
                    enabled = true,
                    id = consent.id,
                    updateDate = consent.lastUpdateTime,
                    version = consent.descriptions.first().version,
                )
            },
            personalInfo = PersonalInfo(
                dateOfBirth = dateOfBirth ?: return,
                emails = Emails(Personal(email ?: return)),
                firstName = name ?: return,
                gender = gender ?: return,
                lastName = surname ?: return,
                phones = Phones(Mobile(phone ?: return)),
            ),
        )
        updateFormLoading.value = Event(Unit)
        viewModelScope.launch {
            runCatching { repository.register(request) }
                .onSuccess { registrationSuccess.value = Event(Unit) }
                .onFailure {
                    if (it is HttpException && it.code() == 401) tokenExpired.value = Event(Unit)
                    else registrationError.value = Event(Unit)
                }
        }
    }

    fun registrationSuccess(): LiveData<Unit> = registrationSuccess.contents()
    fun openDatePicker(): LiveData<Long> = openDatePicker.contents()
    fun showFormLoadingMessage(): LiveData<Unit> = formLoading.contents()
    fun showLoadingError(): LiveData<Unit> = loadingError.contents()
    fun showRegistrationError(): LiveData<Unit> = registrationError.contents()
    fun showResendEmailSuccess(): LiveData<Unit> = resendEmailSuccess.contents()
    fun showUpdateFormLoadingMessage(): LiveData<Unit> = updateFormLoading.contents()
    fun showTokenExpired(): LiveData<Unit> = tokenExpired.contents()
    fun openRules(): LiveData<Unit> = openRules.contents()

    private companion object {
        const val ADULT_AGE = 18
    }
}
