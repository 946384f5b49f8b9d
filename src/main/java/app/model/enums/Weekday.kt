package app.model.enums

/**
 * A draw day of a bought ticket; value is the lowercase form of the name, as tracking sends it.
 */
enum class Weekday(val value: String) {
    MONDAY("monday"),
    TUESDAY("tuesday"),
    WEDNESDAY("wednesday"),
    THURSDAY("thursday"),
    FRIDAY("friday"),
    SATURDAY("saturday"),
    SUNDAY("sunday")
}
