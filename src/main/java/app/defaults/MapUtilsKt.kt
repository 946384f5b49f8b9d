/*
 * Drops entries with null values, narrowing the map's value type.
 */
package app.defaults

fun <K, V : Any> Map<out K, V?>.filterNotNullValues(): Map<K, V> {
    return mapNotNull { entry ->
        entry.value?.let { entry.key to it }
    }.toMap()
}
