package app.defaults

/**
 * List helpers that the filters and the coin row call: toggling a selection and padding a row to a
 * fixed length.
 */
object ListMutations {

    /** Removes the item when the list holds it, else adds it at the end. */
    @JvmStatic
    fun <T> toggle(list: MutableList<T>, item: T) {
        if (!list.remove(item)) list.add(item)
    }

    /** The list followed by as many fillers as make it size long; a longer list stays as it is. */
    @JvmStatic
    fun <T> padList(list: List<T>, size: Int, filler: T): List<T> =
        list + List((size - list.size).coerceAtLeast(0)) { filler }
}

/** Removes the item when the collection holds it, else adds it (the marketplace filter's open categories). */
fun <T> MutableCollection<T>.toggle(item: T) {
    if (!remove(item)) add(item)
}
