package analytics.event

/**
 * The product vertical a screen or event belongs to; value is the string that tracking sends.
 */
enum class VerticalCode(val value: String) {
    LOTERIE("loterie"),
    RALVEREX("ralverex"),
    NO_VERTICAL("")
}
