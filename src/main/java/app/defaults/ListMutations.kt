@file:JvmName("ListMutations")

package app.defaults

/** The list filled up to [length] entries with [filler]; a list that long or longer stays as it is. */
fun <T> List<T>.padList(length: Int, filler: T): List<T> =
    this + List(maxOf(0, length - size)) { filler }
