/*
 * Sends the input to the remote check and throws BadWordException when a forbidden word comes
 * back; null input is skipped.
 */
package solbevio.api

import app.defaults.isNotNullOrBlank

class BadWordValidator(private val solbevioApiServices: SolbevioApiService) {

    suspend fun checkBadWord(input: String?) {
        if (input == null) return
        val badword = solbevioApiServices.checkBadWord(input)
        if (badword.forbiddenWord.isNotNullOrBlank()) throw BadWordException()
    }
}
