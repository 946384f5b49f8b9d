package lottery.rules

/**
 * A draw of a lottery as the rules name it: a weekday, the noon or evening draw, the extra draw,
 * or ALL draws. value is the name the rules give (findGameMode matches it exactly).
 */
enum class DrawName(val value: String) {
    MONDAY("MONDAY"),
    TUESDAY("TUESDAY"),
    WEDNESDAY("WEDNESDAY"),
    THURSDAY("THURSDAY"),
    FRIDAY("FRIDAY"),
    SATURDAY("SATURDAY"),
    SUNDAY("SUNDAY"),
    NOON("NOON"),
    EVENING("EVENING"),
    EXTRA("EXTRA"),
    ALL("ALL")
}
