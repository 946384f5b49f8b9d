/*
 * Holds a draw's id and numbers plus its evenOdd and smallHigh values.
 */
package lottery.draw

data class Rychla6Draw(
    val id: Long,
    val numbers: List<Int>,
    val evenOdd: NumberPair,
    val smallHigh: NumberPairSecond,
) : Draw {

    companion object
}
