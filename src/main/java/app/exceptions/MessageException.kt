/*
 * AppException subclass; only its message constructor reaches the reporting path.
 */
package app.exceptions

class MessageException : AppException {

    constructor()
    constructor(message: String?) : super(message)

    companion object {
        const val serialVersionUID = 1L
    }
}
