package password.rules

import app.defaults.containsDigit
import app.defaults.containsLetter
import app.defaults.matchesAlphanumeric
import java.util.function.Predicate

/**
 * Lists password rules, each holding a predicate applied to the password text.
 */
enum class PasswordRule(val predicate: Predicate<String>) {
    NUMBER(Predicate { it.containsDigit() }),
    /**
     * Accepts 8 through 16 characters, so lengths 8 and 16 pass and 17 fails.
     */
    LENGTH(Predicate { it.length >= 8 && it.length < 17 }),
    LETTER(Predicate { it.containsLetter() }),
    SPECIAL_CHAR(Predicate { it.matchesAlphanumeric() });
}
