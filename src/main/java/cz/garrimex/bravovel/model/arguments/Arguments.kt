/*
 * Common shape for request arguments: auth keys plus a uid lookup.
 */
package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

interface Arguments{
    val authKeys: List<AuthKey>
    /**
     * first throws NoSuchElementException when no "uid" key exists; with duplicates, the earliest
     * wins.
     */
    fun getUid() = authKeys.first { it.key == "uid" }.value
}
