/*
 * Button kinds, each with an integer value: 0 for message and 1 for web page.
 */
package cz.garrimex.chatapi.model.enums

enum class ButtonType(val value: Int) {
    MESSAGE(0),
    WEB_PAGE(1)
}
