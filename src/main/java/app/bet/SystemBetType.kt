package app.bet

/** The system bet type a board request names, sent as its [value]. */
interface SystemBetType {
    val value: String
}

/** The plain (non-system) bet, sent as "default". */
object DefaultSystemBetType : SystemBetType {
    override val value: String = "default"
}

/** No system bet type: the board sends an empty value. */
object NoSystemBetType : SystemBetType {
    override val value: String = ""
}
