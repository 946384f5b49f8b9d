package app.password2;

/**
 * Enumerated types for all the possible password weaknesses.
 */
public enum PasswordWeakness {
  /**
   * PasswordStrength never checks POSSIBLY_DATE, and HAS_PATTERN only counts above six characters.
   */
  NOT_UNIQUE,
  REPEATING_CHARACTERS,
  HAS_PATTERN,
  POSSIBLY_DATE,
  FREQUENTLY_USED
}
