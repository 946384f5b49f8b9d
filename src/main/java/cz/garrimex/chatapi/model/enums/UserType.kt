/*
 * User kinds, where id is the code that UserTypeAdapter reads and writes.
 */
package cz.garrimex.chatapi.model.enums

enum class UserType(val id: Int) {
    CLIENT(0),
    AGENT(1),
    BOT(2),
    SYSTEM(3)
}
