/*
 * Decides from a length and a set of weakness flags whether a password is weak. An empty set is
 * never weak.
 */
package app.password2;

import java.util.Set;

/**
 * The password's strength.
 * We have several inner rules that determine whether a password is strong or weak.
 */
public class PasswordStrength {
  private final int length;
  private final Set<PasswordWeakness> weaknesses;

  public PasswordStrength(int length, Set<PasswordWeakness> weaknesses) {
    this.length = length;
    this.weaknesses = weaknesses;
  }

  /**
   * Up to 4 characters, only FREQUENTLY_USED or NOT_UNIQUE count. At 5 to 6 REPEATING_CHARACTERS
   * also counts, and at 7 or more HAS_PATTERN does too. POSSIBLY_DATE never makes a password weak.
   * For example, a length of 6 with only HAS_PATTERN is not weak, while a length of 8 with the
   * same set is.
   */
  public boolean isWeak() {
    if (length <= 4) {
      return weaknesses.contains(PasswordWeakness.FREQUENTLY_USED) ||
          weaknesses.contains(PasswordWeakness.NOT_UNIQUE);
    } else if (length <= 6) {
      return weaknesses.contains(PasswordWeakness.FREQUENTLY_USED) ||
          weaknesses.contains(PasswordWeakness.NOT_UNIQUE) ||
          weaknesses.contains(PasswordWeakness.REPEATING_CHARACTERS);
    } else {
      return weaknesses.contains(PasswordWeakness.FREQUENTLY_USED) ||
          weaknesses.contains(PasswordWeakness.NOT_UNIQUE) ||
          weaknesses.contains(PasswordWeakness.REPEATING_CHARACTERS) ||
          weaknesses.contains(PasswordWeakness.HAS_PATTERN);
    }
  }
}
