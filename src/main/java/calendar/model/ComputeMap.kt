package calendar.model

class ComputeMap<V:Any>(
    private val store: MutableMap<Int, V> = HashMap(),
    private val factory: (Int) -> V
): MutableMap<Int, V> by store {
    // Missing values are created by the factory and kept in the store.
    override fun get(key: Int): V {
        // The factory runs only for keys not yet stored, and its result is kept.
        return store[key] ?: factory(key).also { store[key] = it }
    }

}
