package lobby.networking

import kotlinx.serialization.Serializable
import serializers.BraraRexPatternSerializer

/**
 * Handled by BraraRexPatternSerializer. Numbers is the only variant that carries data, a count.
 */
@Serializable(with = BraraRexPatternSerializer::class)
sealed interface BraraRexPattern {
    data object Blue : BraraRexPattern
    data object Green : BraraRexPattern
    data object Red : BraraRexPattern
    data object High : BraraRexPattern
    data object Low : BraraRexPattern
    data object Symbol : BraraRexPattern
    data class Numbers(val count: Int) : BraraRexPattern
}
