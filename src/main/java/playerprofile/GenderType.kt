package playerprofile

/** A player's gender as the loyalty server writes it (value); UNKNOWN stands for any other or none. */
enum class GenderType(val value: String) {
    MALE("MALE"),
    FEMALE("FEMALE"),
    UNKNOWN("UNKNOWN"),
}
