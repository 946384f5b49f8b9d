package banner.model

import kotlinx.serialization.Serializable

/** The player's favourite e-scratch ids, in their order. */
@Serializable
data class FavoriteEscratchesDto(val ids: List<Int>)
