package app.defaults

fun <T> Collection<T>.padTo(size: Int, value: T): List<T> =
    (this + List(size) { value }).take(size)

infix fun <T> Collection<T>.symmetricDifference(other: Collection<T>): List<T> =
    (this + other) - (this intersect other.toSet())

fun <T> MutableCollection<T>.toggle(value: T) {
    if (value in this) remove(value)
    else add(value)
}
