package cz.garrimex.bravovel.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

/**
 * Gson target for one consent: its status, purposeCode read into purpose, and statusChangedAt,
 * which defaults to the current time when built in Kotlin.
 */
data class ConsentResponse(

    @SerializedName("status")
    val status: ConsentStatus,

    @SerializedName("purposeCode")
    val purpose: Purpose?,

    @SerializedName("statusChangedAt")
    val statusChangedAt: Date = Calendar.getInstance().time
)
