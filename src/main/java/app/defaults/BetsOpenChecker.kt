/*
 * Boolean helpers: a null-tolerant equality check and Int–Boolean conversion.
 */
package app.defaults

fun isNullOrEqual(left: Boolean?, right: Boolean): Boolean = left == null || left == right

fun intToBoolean(value: Int): Boolean = value != 0
fun booleanToInt(value: Boolean): Int = if (value) 1 else 0
