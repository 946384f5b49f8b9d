/*
 * Decodes one self-exclusion limit from JSON whose capitalized keys are mapped onto Kotlin
 * properties with SerialName.
 */
package panicbutton.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import panicbutton.model.DateValue
import panicbutton.model.serializer.DateValueSerializer

/**
 * Duration and EndDate may arrive as JSON null, and EndDate is decoded by DateValueSerializer
 * instead of the default serializer.
 */
@Serializable
data class SelfExclusionLimitResponse(
    @SerialName("Duration")
    val duration: Int?,
    @SerialName("DurationUnit")
    val durationUnit: String,
    @SerialName("EndDate")
    @Serializable(with = DateValueSerializer::class)
    val endDate: DateValue?,
    @SerialName("IsReinstatementRequired")
    val isReinstatementRequired: Boolean,
    @SerialName("SelfExclusionID")
    val selfExclusionID: Int,
    @SerialName("SelfExclusionTypeID")
    val selfExclusionTypeID: Int,
)
