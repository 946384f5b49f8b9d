/*
 * Account status values; PlayerStatus decodes this field with StatusJsonSerializer.
 */
package cz.garrimex.playerinfo.model.api

enum class Status {
    DISABLED,
    REAL_FULL,
    LOTTERY_FULL,
    TEMPORARY,
    UNKNOWN,
}
