/*
 * AppException subclass whose single constructor always goes through the message-reporting path.
 */
package app.exceptions

class DetailedException(
    message: String?,
) : AppException(message) {

    companion object {
        const val serialVersionUID = 1L
    }
}
