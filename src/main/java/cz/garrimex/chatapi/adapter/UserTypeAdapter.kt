/*
 * Maps UserType to its id for JSON and back; a null or unknown id, such as 7, becomes null.
 */
package cz.garrimex.chatapi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.chatapi.model.enums.UserType

object UserTypeAdapter {
    @FromJson
    fun fromJson(value: Int?): UserType? {
        return UserType.values().firstOrNull { it.id == value }
    }

    @ToJson
    fun toJson(type: UserType?): Int? {
        return type?.id
    }
}
