/*
 * Two bottom corners, each with a string value; fromIndex maps index 0 to LEFT and any other index
 * to RIGHT.
 */
package app.betting.ui

enum class CornerPosition(val value: String) {
    LEFT("bottomLeft"),
    RIGHT("bottomRight");

    companion object {
        fun fromIndex(index: Int): CornerPosition {
            return when (index) {
                0 -> LEFT
                else -> RIGHT
            }
        }
    }
}
