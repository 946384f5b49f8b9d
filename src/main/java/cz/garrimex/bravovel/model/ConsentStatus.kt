package cz.garrimex.bravovel.model

import ee.c_2

enum class ConsentStatus(val booleanValue: Boolean) {
    @c_2("consented")
    CONSENTED(true),

    @c_2("revoked")
    REVOKED(false),

    /**
     * Has no annotation and, like REVOKED, gives booleanValue false.
     */
    UNKNOWN(false)
}
