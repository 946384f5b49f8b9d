/*
 * Builds the loyalty registration form in a bottom sheet. It fills the city spinner, turns the
 * gender radio buttons into GenderType values, and checks name, surname, email, date of birth and
 * phone with FormValidator, reporting each field result and the overall form result to the view
 * model. The view model drives the rest through the streams observed here: the date picker,
 * snackbars for loading, errors and token expiry, and navigation to the success or rules screen.
 * Everything is set up in onViewCreated, and the validator is disposed in onDestroyView before the
 * base teardown.
 */
package cz.garrimex.loterie.loyalty.registration

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import io.Configuration as LoyaltyConfiguration
import cz.garrimex.loterie.loyalty.R
import cz.garrimex.loterie.loyalty.empty.BaseBottomSheetFragment
import databinding.FragmentLoyaltyRegistrationBinding
import javax.inject.Inject
import playerprofile.GenderType
import ui.SnackbarFactory
import app.defaults.matchesPattern
import uiutils.NavigationUtils
import common.FormLifecycleObserver
import common.FormValidator

class LoyaltyRegistrationFragment :
    BaseBottomSheetFragment<FragmentLoyaltyRegistrationBinding, LoyaltyRegistrationViewModel>(
        R.layout.fragment_loyalty_registration,
        LoyaltyRegistrationViewModel::class,
    ) {

    companion object {
        /**
         * Matches one character: an ASCII letter or one of the listed accented letters, in either
         * case. Spaces, hyphens and apostrophes are not included.
         */
        private const val ALLOWED_NAME_CHARACTERS =
            "[A-Za-zÁÄČĎÉĚËÍÏŇÓÖŘŠŤŮÚÜÝáäčďéěëíïňóöřšťůúüý]"
        private const val NAME_SIZE = 40
        /**
         * The whole string must be 1 to 40 allowed letters. "Jan" passes, while "Anna-Marie", an
         * empty field and a 41-letter name all fail.
         */
        private const val NAME_REGEX = "^$ALLOWED_NAME_CHARACTERS{1,$NAME_SIZE}$"
    }

    /**
     * Lateinit, so reading it before injection throws. onViewCreated and onDestroyView both rely
     * on it being set.
     */
    @Inject
    lateinit var formValidator: FormValidator

    @Inject
    lateinit var loyaltyConfiguration: LoyaltyConfiguration

    private fun setupGenderListener() {
        binding.radioGroupLoyaltyRegistrationGender.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.activity_loyalty_registration_radiogroup_gender_male -> {
                    viewModel.onGenderSelected(GenderType.MALE)
                }
                R.id.activity_loyalty_registration_radiogroup_gender_female -> {
                    viewModel.onGenderSelected(GenderType.FEMALE)
                }
            }
        }
    }

    private fun setupCitySpinner() {
        // Entries are the localized labels of every LoyaltyCity in declaration order, so the view
        // model gets the display text, not the enum.
        val bigDataCities = LoyaltyCity.entries.map { getString(it.res) }
        val cityAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_loyalty_registration_spinner,
            bigDataCities,
        ).apply {
            setDropDownViewResource(R.layout.item_loyalty_registration_spinner_dropdown)
        }

        binding.spinnerLoyaltyRegistrationCity.apply {
            onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    // The item is read back from the spinner as text, and a non-String item is
                    // dropped without a callback.
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        (getItemAtPosition(position) as? String)?.let { viewModel.onCitySelected(it) }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            // The listener is set before the adapter, so the selection the spinner reports once
            // the adapter is attached is already delivered to the view model.
            adapter = cityAdapter
        }
    }

    /**
     * Each validateField ties one input to a predicate and passes its result to that field's
     * view-model callback. observeValidity combines all five and hands the combined result to
     * onFormValidated.
     */
    private fun setupFieldValidation() {
        // Date of birth only has to be non-empty. The phone must be exactly nine characters, all
        // digits, so "123 456 789" fails on the spaces and "+420123456789" fails on both length
        // and the plus sign.
        formValidator
            .observeValidity(
                formValidator.validateField(
                    field = binding.editLoyaltyRegistrationName,
                    predicate = { NAME_REGEX.toRegex().matches(it) },
                ) { viewModel.onNameValidated(it) },
                formValidator.validateField(
                    field = binding.editLoyaltyRegistrationSurname,
                    predicate = { NAME_REGEX.toRegex().matches(it) },
                ) { viewModel.onSurnameValidated(it) },
                formValidator.validateField(
                    field = binding.editLoyaltyRegistrationEmail,
                    predicate = { it.matchesPattern() },
                ) { viewModel.onEmailValidated(it) },
                formValidator.validateField(
                    field = binding.textLoyaltyRegistrationDoB,
                    predicate = { it.isNotEmpty() },
                ) { viewModel.onDateOfBirthValidated(it) },
                formValidator.validateField(
                    field = binding.editLoyaltyRegistrationPhone,
                    // nine digits, no country prefix
                    predicate = { TextUtils.isDigitsOnly(it) && it.length == 9 },
                ) { viewModel.onPhoneValidated(it) },
            ) { viewModel.onFormValidated(it) }
    }

    /**
     * Every stream here is one-way: the view model decides when to navigate or show a message, and
     * the fragment only renders it.
     */
    private fun observeViewModel() {
        observe(viewModel.registrationSuccess()) {
            NavigationUtils.navigateSafely(
                findNavController(),
                LoyaltyRegistrationFragmentDirections.actionToRegistrationSuccess(),
            )
        }
        // The emitted value is the millisecond date that the picker opens at and preselects.
        observe(viewModel.openDatePicker()) { selectedDate -> showDatePicker(selectedDate) }
        observe(viewModel.showFormLoadingMessage()) {
            SnackbarFactory
                .create(
                    fragment = this,
                    textId = R.string.activity_loyalty_registration_form_loading,
                    duration = Snackbar.LENGTH_SHORT,
                ).show()
        }
        // This snackbar stays until the user acts, and its action calls viewModel.retry(). All the
        // other messages here are short.
        observe(viewModel.showLoadingError()) {
            SnackbarFactory
                .create(
                    fragment = this,
                    textId = R.string.general_loading_error,
                    duration = Snackbar.LENGTH_INDEFINITE,
                ).setAction(R.string.activity_my_account_information_error_retry) { viewModel.retry() }
                .show()
        }
        observe(viewModel.showRegistrationError()) {
            SnackbarFactory
                .create(
                    fragment = this,
                    textId = R.string.activity_loyalty_registration_error,
                    duration = Snackbar.LENGTH_SHORT,
                ).show()
        }
        observe(viewModel.showResendEmailSuccess()) {
            SnackbarFactory
                .create(
                    fragment = this,
                    textId = R.string.answer_resend_email_success,
                    duration = Snackbar.LENGTH_SHORT,
                ).show()
        }
        observe(viewModel.showUpdateFormLoadingMessage()) {
            SnackbarFactory
                .create(
                    fragment = this,
                    textId = R.string.activity_loyalty_registration_update_form_loading,
                    duration = Snackbar.LENGTH_SHORT,
                ).show()
        }
        observe(viewModel.showTokenExpired()) {
            SnackbarFactory
                .create(
                    fragment = this,
                    textId = R.string.info_token_expired_header,
                    duration = Snackbar.LENGTH_SHORT,
                ).show()
        }
        // The rules URL is read from the injected configuration when the event fires, not taken
        // from the event payload.
        observe(viewModel.openRules()) {
            NavigationUtils.navigateSafely(
                findNavController(),
                LoyaltyRegistrationFragmentDirections.actionToRules(
                    loyaltyConfiguration.rulesUrl(),
                ),
            )
        }
    }

    /**
     * The calendar opens at the selected date and preselects it. setEnd caps the range at
     * maxDateOfBirth, and the backward validator allows only days before that point. The picker is
     * shown in childFragmentManager under the tag "date_picker".
     */
    private fun showDatePicker(selected: Long) {
        MaterialDatePicker
            .Builder
            .datePicker()
            .setCalendarConstraints(
                CalendarConstraints
                    .Builder()
                    .setOpenAt(selected)
                    .setEnd(viewModel.maxDateOfBirth().timeInMillis)
                    .setValidator(DateValidatorPointBackward.before(viewModel.maxDateOfBirth().timeInMillis))
                    .build(),
            ).setSelection(selected)
            .build()
            .apply {
                // Only a confirm press reports the chosen date. Cancelling or dismissing sends
                // nothing back.
                this.addOnPositiveButtonClickListener { viewModel.onDateOfBirthSelected(it) }
            }.also { it.show(childFragmentManager, "date_picker") }
    }

    override fun onDestroyView() {
        // Disposed before super.onDestroyView, so its field subscriptions end with the view rather
        // than outliving it.
        formValidator.dispose()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so a fresh observer is added each time the view is
        // recreated.
        viewLifecycleOwner.lifecycle.addObserver(FormLifecycleObserver(this))

        // View-model observers are attached before the spinner, radio and validation wiring, so
        // events triggered during that setup already have listeners.
        observeViewModel()
        setupCitySpinner()
        setupGenderListener()
        setupFieldValidation()
    }
}
