/*
 * Defines two genders, each with an integer value, but serialization writes the names F and M, not
 * the integer.
 */
package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.chat.data.enums.Gender")
enum class Gender(val value: Int) {
    @SerialName("F")
    FEMALE(0),

    @SerialName("M")
    MALE(1);
}
