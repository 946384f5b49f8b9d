package banner.model

import kotlinx.serialization.Serializable

/**
 * An e-scratch game as the scratch-card server lists it (list, most-played, new). orientation is a wire name of
 * cz.garrimex.loterie.ralverex.model.converters.OrientationAdapter.
 */
@Serializable
data class EscratchDto(
    val id: Long,
    val codeName: String? = null,
    val name: String,
    val price: Long? = null,
    val imageUrl: String? = null,
    val subtitle: String = "",
    val prizeText: String? = null,
    val maxPrize: Long? = null,
    val orientation: String? = null,
)
