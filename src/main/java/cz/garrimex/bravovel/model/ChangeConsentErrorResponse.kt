package cz.garrimex.bravovel.model

import ee.c_2

data class ChangeConsentErrorResponse(
    @c_2("code")
    val status: ChangeConsentErrorCode,

    @c_2("detail")
    val detail: List<RequiredConsentResponse>?
)
