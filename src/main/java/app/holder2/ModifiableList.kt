package app.holder2

class ModifiableList(value: List<Any> = emptyList()) : AbstractList<Any>() {
    private val holder = ObjectHolder(value)

    // The holder stores the value as a plain object; it always holds a List<Any>
    @Suppress("UNCHECKED_CAST")
    private fun current() = holder.getValue() as List<Any>

    // Applies the change to a copy and then stores the copy as the new value
    private fun <R> modify(indexDelta: Int, func: ArrayList<Any>.() -> R): R {
        // The capacity is the expected size after the change. coerceAtLeast stops remove on an
        // empty list asking for capacity -1, which ArrayList rejects.
        val copy = ArrayList<Any>((size + indexDelta).coerceAtLeast(0))
        copy.addAll(this)
        return copy.func().apply {
            // The copy is stored even when nothing changed, such as when remove finds no element.
            holder.setValue(copy)
        }
    }
    override val size: Int
        get() = current().size

    fun clear() {
        modify (- size) { clear() }
    }

    override fun contains(element: Any) = current().contains(element)

    override fun get(index: Int) = current()[index]

    override fun indexOf(element: Any) = current().indexOf(element)

    override fun isEmpty() = current().isEmpty()

    override fun iterator() = current().iterator()

    override fun lastIndexOf(element: Any) =  current().lastIndexOf(element)

    fun remove(element: Any) = modify(-1) {
        remove(element)
    }

    fun set(index: Int, element: Any) = modify(0) {
        set(index, element)
    }
}
