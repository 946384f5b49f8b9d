package playerprofile

/**
 * A consent of the loyalty program as the loyalty server names it (value): RULES, the program's rules that a
 * registration accepts; UNKNOWN stands for any other.
 */
enum class ConsentId(val value: String) {
    RULES("RULES"),
    UNKNOWN("UNKNOWN"),
}
