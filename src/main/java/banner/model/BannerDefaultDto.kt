package banner.model

import kotlinx.serialization.Serializable

/** A banner of the e-scratch list's top carousel (banner-small); theme and linkType are enum names. */
@Serializable
data class BannerDefaultDto(
    val imageUrl: String? = null,
    val buttonText: String,
    val contentType: String? = null,
    val name: String,
    val theme: String,
    val link: String? = null,
    val deeplink: String? = null,
    val ralverexId: Long? = null,
    val description: String? = null,
    val linkType: String? = null,
    val gradient: Boolean? = null,
)
