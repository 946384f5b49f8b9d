/*
 * Numbers drawn so far, complete once the count equals totalNumbersCount.
 */
package app.drawing

data class DrawnNumbers(
    val numbers: List<Int>,
    val totalNumbersCount: Int,
) : DrawMarker {
    val isComplete: Boolean get() = numbers.size == totalNumbersCount
}
