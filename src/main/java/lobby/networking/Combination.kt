/*
 * Models a combination that FigureSerializer reads and writes in one of three forms. It can be a
 * numeric sum, one of sixteen known combinations that each carry a remote string code, or any
 * other raw string value. The custom toString methods print the short forms Sum(...) and
 * Other(...).
 */
package lobby.networking

import kotlinx.serialization.Serializable
import serializers.FigureSerializer

@Serializable(with = FigureSerializer::class)
sealed interface Combination {
    data class SumCombination(val sumValue: Int) : Combination {
        override fun toString(): String = "Sum(sumValue=$sumValue)"
    }
    data class OtherCombination(val value: String) : Combination {
        override fun toString(): String = "Other(value=$value)"
    }
    /**
     * The remoteValue codes run consecutively from "32" (SIX_OF_A_KIND) to "47" (HIGH).
     */
    enum class KnownCombination(val remoteValue: String) : Combination {
        SIX_OF_A_KIND("32"),
        FIVE_OF_A_KIND("33"),
        FOUR_OF_A_KIND("34"),
        TRIPLETS("35"),
        PAIRS("36"),
        STRAIGHT("37"),
        ONES("38"),
        TWOS("39"),
        THREES("40"),
        FOURS("41"),
        FIVES("42"),
        SIXES("43"),
        EVEN("44"),
        ODD("45"),
        LOW("46"),
        HIGH("47")
    }
}
