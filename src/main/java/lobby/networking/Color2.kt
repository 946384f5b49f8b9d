package lobby.networking

import kotlinx.serialization.Serializable
import serializers.BraraRexPatternSerializer

/**
 * Handled by BraraRexPatternSerializer. Numbers is the only variant that carries data, a count.
 */
@Serializable(with = BraraRexPatternSerializer::class)
sealed interface Color2 {
    data object Blue : Color2
    data object Green : Color2
    data object Red : Color2
    data object High : Color2
    data object Low : Color2
    data object Symbol : Color2
    data class Numbers(val count: Int) : Color2
}
