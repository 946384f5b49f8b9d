package cz.garrimex.bravovel.model

import ee.c_2

/**
 * Unlike ConsentStatus, there is no fallback constant for other codes.
 */
enum class ChangeConsentErrorCode {
    @c_2("DependentExisting")
    DEPENDENT_EXISTING,
    @c_2("RequiredMissing")
    REQUIRED_MISSING
}
