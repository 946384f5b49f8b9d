/*
 * A serializable self-exclusion request that maps each property to a PascalCase JSON key.
 */
package panicbutton.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("cz.garrimex.panicbutton.model.request.SetSelfExclusionRequest")
data class SetSelfExclusionRequest(
    @SerialName("Challenges")
    val challenges: Challenges? = null,
    @SerialName("DataVersions")
    val dataVersions: String,
    @SerialName("Duration")
    val duration: Int?,
    @SerialName("DurationUnit")
    val durationUnit: String,
    // Always encoded, even when left at the default.
    @EncodeDefault
    @SerialName("SelfExclusionScope")
    val selfExclusionScope: String = "N",
    @SerialName("SelfExclusionTypeID")
    val selfExclusionTypeID: Int,
)
