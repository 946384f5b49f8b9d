/*
 * Backs a code-entry screen. It holds two typed inputs plus the inputs owned by the
 * ChangePasswordViewModel delegate, and derives view states from them. Every change to
 * codeFirstPart re-evaluates all PasswordRule entries, which publishes the rule list and the
 * submit flag. submitCode syncs the user with the arguments' email and token, then checkFirstVisit
 * posts whether the flow continues and stores the email. Construction order matters: the delegate
 * field is set before the derived states that read it, and init passes viewModelScope to the
 * delegate.
 */
package app.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.consent3.ApiException
import app.consent3.SsoErrorCode
import app.consent3.LoginChallenges
import app.defaults.isNotNullOrBlank
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.powerauth.PowerAuthWrapper
import app.preferences.SettingsStore
import app.state.LiveDataProvider
import auth.password.viewmodel.FilledFieldsViewModel
import auth.password.viewmodel.PasswordHintViewModel
import auth.password.viewmodel.PasswordMatchViewModel
import auth.password.viewmodel.PasswordRepeatViewModel
import auth.password.viewmodel.ResetPasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.otp.OtpEntryListener
import password.ChangePasswordViewModel
import password.rules.PasswordRequirementItem
import password.rules.PasswordRule

class OtpViewModel(
    private val userRepository: UserSyncRepository,
    private val preferencesRepository: SettingsStore,
    private val powerAuth: PowerAuthWrapper,
    savedStateHandle: SavedStateHandle,
    otpInputDelegateImpl: ChangePasswordViewModel) : ViewModel(), LiveDataProvider, OtpEntryListener {

    companion object

    /**
     * Assigned before any LiveData below, because property initializers run top to bottom and
     * sixDigitsLiveData already reads the delegate's input through getCodeFirstInput.
     */
    private val otpDelegate: ChangePasswordViewModel = otpInputDelegateImpl

    private val isLoadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Email and token from the saved state. Both go to the sync call, and the email is compared
     * with the stored last email.
     */
    private val args: OtpArgs = OtpArgs.fromSavedStateHandle(savedStateHandle)

    private val codeFirstPart: MutableLiveData<String> = MutableLiveData("")
    private val codeSecondPart: MutableLiveData<String> = MutableLiveData("")

    private val initialFirstCode: MutableLiveData<String> = MutableLiveData(args.email)
    private val initialSecondCode: MutableLiveData<String> = MutableLiveData(args.token)

    private val validationErrorState: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val codeLiveData: FilledFieldsViewModel = FilledFieldsViewModel(codeFirstPart, codeSecondPart)

    /**
     * One instance is shared by otpLiveData, secondaryLiveData and submitEnabled, so all three see
     * the same match state of the two parts.
     */
    private val formRepository: PasswordMatchViewModel = PasswordMatchViewModel(codeFirstPart, codeSecondPart)
    private val otpLiveData: PasswordHintViewModel = PasswordHintViewModel(codeSecondPart, formRepository)
    private val titleLiveData: LiveData<Boolean> = codeFirstPart.map { it: String -> it.isNotEmpty() }
    private val rulesState: MutableLiveData<List<@JvmSuppressWildcards PasswordRequirementItem>> = MutableLiveData()
    /**
     * True only when the first part is non-empty and at least one rule in rulesState is
     * unsatisfied; a null rule list gives false. It is recomputed on codeFirstPart changes and
     * reads rulesState as it stands at that moment.
     */
    private val rulesLiveData: LiveData<Boolean> = codeFirstPart.map { it: String ->
        it.isNotEmpty() && rulesState.value?.any { item -> !item.isSatisfied } == true
    }
    private val secondaryLiveData: PasswordRepeatViewModel = PasswordRepeatViewModel(codeSecondPart, formRepository)
    /**
     * Checks the delegate's input, not codeFirstPart: "123456" gives true, while "12345" or
     * "1234567" gives false.
     */
    private val sixDigitsLiveData: LiveData<Boolean> = getCodeFirstInput().map { it: String -> it.length == 6 }
    /**
     * An empty rule list counts as all met, since all returns true on an empty list.
     */
    private val allRulesMetLiveData: LiveData<Boolean> = rulesState.map { it: List<PasswordRequirementItem> -> it.all(PasswordRequirementItem::isSatisfied) }
    private val submitEnabled: ResetPasswordViewModel = ResetPasswordViewModel(sixDigitsLiveData, allRulesMetLiveData, formRepository)
    private val sendErrorState: MutableLiveData<Event<SsoErrorCode?>> = MutableLiveData()

    /**
     * loadRules starts collecting at once, so rulesState gets a value for the initial empty first
     * part as well.
     */
    init {
        loadRules()
        bindScope(viewModelScope)
    }

    fun getSubmitEnabled(): ResetPasswordViewModel {
        return submitEnabled
    }

    fun getCodeFirstPart(): MutableLiveData<String> {
        return codeFirstPart
    }

    fun getValidationError(): MutableLiveData<Event<Boolean>> {
        return validationErrorState
    }

    /**
     * The code field lives in the delegate as confirmPassword. onOtpEntered writes to it and
     * submitCode reads it.
     */
    fun getCodeFirstInput(): MutableLiveData<String> {
        return otpDelegate.confirmPassword
    }

    fun getSecondInput(): MutableLiveData<Boolean> {
        return otpDelegate.submitEnabled
    }

    fun getThirdInput(): MutableLiveData<Long> {
        return otpDelegate.remainingSeconds
    }

    fun getRulesLiveData(): LiveData<Boolean> {
        return rulesLiveData
    }

    fun getCodeLiveData(): FilledFieldsViewModel {
        return codeLiveData
    }

    fun getRulesState(): MutableLiveData<List<@JvmSuppressWildcards PasswordRequirementItem>> {
        return rulesState
    }

    fun getTitleLiveData(): LiveData<Boolean> {
        return titleLiveData
    }

    fun getFormRepository(): PasswordMatchViewModel {
        return formRepository
    }

    fun getCodeSecondPart(): MutableLiveData<String> {
        return codeSecondPart
    }

    fun getSecondaryLiveData(): PasswordRepeatViewModel {
        return secondaryLiveData
    }

    fun getOtpLiveData(): PasswordHintViewModel {
        return otpLiveData
    }

    fun getFirstErrorState(): MutableLiveData<Event<Unit>> {
        return otpDelegate.loadingEvent
    }

    fun getSendErrorState(): MutableLiveData<Event<SsoErrorCode?>> {
        return sendErrorState
    }

    fun getPasswordValidState(): LiveData<Boolean> {
        return allRulesMetLiveData
    }

    fun getFinishState(): MutableLiveData<Event<Unit>> {
        return otpDelegate.successEvent
    }

    fun bindScope(scope: CoroutineScope) {
        otpDelegate.setCoroutineScope(scope)
    }

    /**
     * Loading flag for LiveDataProvider: set true when submitCode starts and false when it fails.
     */
    override val liveData: MutableLiveData<Boolean>
        get() = isLoadingState

    fun resetDelegate() {
        otpDelegate.submit()
    }

    /**
     * Filling the delegate's input updates sixDigitsLiveData, and this is the code that submitCode
     * sends.
     */
    public override fun onOtpEntered(otpEntry: String) {
        getCodeFirstInput().value = otpEntry
    }

    private fun loadRules() {
        viewModelScope.launch {
            // For each emitted value, including the current one on start, every PasswordRule entry
            // is evaluated against it, giving one item per rule in entry order.
            codeFirstPart.asFlow().collectLatest { value ->
                val rules = PasswordRule.entries.map { PasswordRequirementItem.evaluate(value, it) }
                rulesState.value = rules
                // Submit stays false while the delegate's input is null or blank, whatever the
                // rules say. Otherwise it follows whether every rule on codeFirstPart is met; for
                // example, input "123456" with one rule failing gives false.
                getSubmitEnabled().value = (if (getCodeFirstInput().value.isNotNullOrBlank()) {
                    rules.all { it2 -> it2.isSatisfied }
                } else {
                    false
                })
            }
        }
    }

    // Signals whether the flow has to continue: the onboarding is required or another e-mail was used last time
    private fun checkFirstVisit() {
        viewModelScope.launchSafely {
            // Read before the new email is stored below, otherwise the comparison would always
            // match.
            val lastLoggedEmail = preferencesRepository.getLastLoggedEmail()
            val shouldShowOnboarding = powerAuth.shouldShowOnboarding()
            // True when onboarding is due or args.email differs from the last stored email; the
            // same email with no onboarding due gives false.
            val event = Event(shouldShowOnboarding || args.email != lastLoggedEmail)
            validationErrorState.postValue(event)
            preferencesRepository.setLastLoggedEmail(args.email)
        }
    }

    fun submitCode() {
        // On any failure loading is switched off. Only an ApiException carries its error code to
        // the send-error event.
        viewModelScope.launchSafely(onError = { it2: Throwable ->
            isLoadingState.postValue(false)
            if (it2 is ApiException) {
                getSendErrorState().value = Event(it2.errorCode)
            } else {
                getFinishState().value = Event(Unit)
            }
        }) {
            // postValue queues the update, so observers see loading switch on asynchronously.
            isLoadingState.postValue(true)
            // Null values become empty strings, so the sync always gets two non-null challenges:
            // the delegate's code first, then codeFirstPart.
            val loginChallenges = LoginChallenges(
                getCodeFirstInput().value.orEmpty(),
                getCodeFirstPart().value.orEmpty()
            )
            userRepository.syncFromRemote(args.email, args.token, loginChallenges)
            // Reached only when the sync returns without throwing.
            checkFirstVisit()
        }
    }
}
