package com.dalnoren.two.utils.extensions

/**
 * Returns null instead of throwing when no constant has exactly this name. Matching is
 * case-sensitive.
 */
inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? =
    enumValues<T>().firstOrNull { it.name == name }

/**
 * Filters this map and returns only the entries that have a non-null value.
 */
fun <K, V> Map<K, V?>?.filteredWithNonNullValues(): Map<K, V> {
    val result = mutableMapOf<K, V>()
    if (this.isNullOrEmpty()) return result

    for ((key, value) in this) {
        value ?: continue
        result[key] = value
    }

    return result
}

/**
 * Returns the indices of matching items, e.g. [1, 4, 6] with an even-number predicate gives [1,
 * 2].
 */
fun <T> Iterable<T>.forEachFilter(predicate: (T) -> Boolean): List<Int> {
    return mapIndexedNotNull { index, item -> if(predicate(item)) index else null }
}

/**
 * Merges entries of [other] into copy of `this`.
 *
 * If an entry with the same key exists, [reduce] is called with the entry of [other] as the first
 * argument and the entry of `this` as the second argument. The result of the operation will be
 * put in the returned map.
 *
 * @param reduce a function that defines how the entries are merged
 * @return a new map of merged entries
 */
inline fun <K, V> Map<K, V>.mergeReduce(
    other: Map<K, V>,
    reduce: (V, V) -> V = { _, b -> b }
): Map<K, V> {
    return LinkedHashMap<K, V>(size + other.size).apply {
        putAll(this@mergeReduce)
        other.forEach { (otherKey, otherValue) ->
            val value = get(otherKey)?.let { reduce(otherValue, it) } ?: otherValue
            put(otherKey, value)
        }
    }
}
