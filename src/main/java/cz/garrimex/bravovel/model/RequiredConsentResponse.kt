package cz.garrimex.bravovel.model

import ee.c_2

/**
 * purpose is nullable, so consumers must handle a response without one.
 */
data class RequiredConsentResponse(
    @c_2("Code")
    val purpose: Purpose?
)
