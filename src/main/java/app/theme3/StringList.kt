/*
 * Small list and string helpers: joining without a separator, joining any list with one, and
 * falling back when a string is empty.
 */
package app.theme3

fun List<String>.join() = asSequence().joinToString(separator = "")

fun List<*>.joinWith(separator: String = "") = asSequence().joinToString(separator = separator)

/**
 * Only an empty string is replaced; a blank one such as " " is kept.
 */
fun String.ifEmptyUse(placeholder: String) = takeIf { it.isNotEmpty() } ?: placeholder
