package app.defaults

fun Map<out Any?, Any?>.filterNotNullValues(): Map<Any?, Any> {
    // Drops entries with null values; null keys stay. {a=1, b=null} gives {a=1}.
    return mapNotNull { entry ->
        entry.value?.let { entry.key to it }
    }.toMap()
}
