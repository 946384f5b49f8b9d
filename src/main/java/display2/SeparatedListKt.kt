/*
 * Joins integers into text, using one separator between items and a different one before the last
 * item.
 */
package display2

fun List<Int>.joinWithLastSeparator(
    separator: CharSequence,
    lastSeparator: CharSequence,
): String {
    // With two or fewer items only lastSeparator is used, so [1, 2] gives 1, lastSeparator, 2, and
    // an empty list gives an empty string; [1, 2, 3] gives 1, separator, 2, lastSeparator, 3.
    return if (this.size <= 2) {
        this.joinToString(separator = lastSeparator)
    } else {
        this.subList(0, this.size - 1).joinToString(separator = separator) +
                lastSeparator +
                last()
    }
}
