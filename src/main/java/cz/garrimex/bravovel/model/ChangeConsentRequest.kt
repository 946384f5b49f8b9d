package cz.garrimex.bravovel.model

import ee.c_2

data class ChangeConsentRequest(
    @c_2("status")
    private val status: ConsentStatus
) {
    /**
     * Declared outside the constructor, so always "cs-CZ" and excluded from equals and copy.
     */
    @c_2("locale") private val locale: String = "cs-CZ"
}
