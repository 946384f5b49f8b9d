/*
 * Makes a random identifier from the first 24 characters of a UUID.
 */
package app.di5

import java.util.UUID

fun generateBtmId(): String {
	val uuid = UUID.randomUUID().toString() // like "301fb648-1925-483d-bdc9-8a993b227714"
	return uuid.substring(0, 24)  // like "301fb648-1925-483d-bdc9-"
}
