package cz.garrimex.bravovel.model

import ee.c_2
import java.util.Calendar
import java.util.Date

data class ConsentResponse(

    @c_2("status")
    val status: ConsentStatus,

    @c_2("purposeCode")
    val purpose: Purpose?,

    @c_2("statusChangedAt")
    val statusChangedAt: Date = Calendar.getInstance().time
)
