package banner.model

import kotlinx.serialization.Serializable

/** A banner of the e-scratch list's family carousel (banner-family); theme is an enum name. */
@Serializable
data class BannerFamilyDto(
    val imageUrl: String? = null,
    val headline: String,
    val family: String,
    val description: String? = null,
    val contentType: String? = null,
    val theme: String,
    val buttonText: String,
    val price: Long? = null,
    val ralverexId: Long? = null,
)
